/*
 * Plain holder for one company's AuthID, SysNo, Logo, Name and a selection flag, read and written
 * directly with no checks.
 */
package com.lorranex.repository.model;

public class CompanyBaseInfo {

    private String AuthID;
    private int SysNo;
    private String Logo;
    private String Name;
    /**
     * Defaults to false until setSelected is called.
     */
    private boolean IsSelected;
    /**
     * nameStr is separate from Name: setting one does not change the other.
     */
    private String nameStr;

    public String getNameStr() {
        return nameStr;
    }

    public void setNameStr(String nameStr) {
        this.nameStr = nameStr;
    }

    public String getAuthID() {
        return AuthID;
    }

    public void setAuthID(String AuthID) {
        this.AuthID = AuthID;
    }

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int SysNo) {
        this.SysNo = SysNo;
    }

    public String getLogo() {
        return Logo;
    }

    public void setLogo(String Logo) {
        this.Logo = Logo;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    public void setSelected(boolean Selected) {
        IsSelected = Selected;
    }
}
