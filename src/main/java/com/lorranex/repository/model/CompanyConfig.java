/*
 * One setting as a name/value pair. CompanyAppConfig.updateData matches Name against fixed names
 * and passes Value to the matching setter.
 */
package com.lorranex.repository.model;

import java.io.Serializable;

public class CompanyConfig implements Serializable {

    private String Name;
    private String Value;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getValue() {
        return Value;
    }

    public void setValue(String Value) {
        this.Value = Value;
    }
}
