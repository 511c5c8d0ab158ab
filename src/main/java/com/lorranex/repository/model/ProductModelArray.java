/*
 * Wraps a map from Long keys to lists of ProductModel so the whole grouping can go through a
 * Parcel. writeToParcel writes the entry count and then each key with its list, and the Parcel
 * constructor reads them back into a new HashMap.
 */
package com.lorranex.repository.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductModelArray implements Parcelable {

    private Map<Long, List<ProductModel>> maps;

    public ProductModelArray() {
    }

    public ProductModelArray(Map<Long, List<ProductModel>> maps) {
        this.maps = maps;
    }

    protected ProductModelArray(Parcel in) {
        // The count comes first so the loop knows how many pairs follow; for 2 entries it reads
        // key, list, key, list.
        int size = in.readInt();
        maps = new HashMap<>(size);
        for (int i = 0; i < size; i++) {
            // readValue decodes the type tag that writeValue wrote, so a null key comes back as
            // null, which HashMap accepts.
            Long key = (Long) in.readValue(Long.class.getClassLoader());
            List<ProductModel> value = in.createTypedArrayList(ProductModel.CREATOR);
            maps.put(key, value);
        }
    }

    public Map<Long, List<ProductModel>> getMaps() {
        return maps;
    }

    public void setMaps(Map<Long, List<ProductModel>> maps) {
        this.maps = maps;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Requires maps to be set: the no-arg constructor leaves it null, and size() then throws
        // NullPointerException. Entries are written in the map's own iteration order, which the
        // rebuilt HashMap may not keep.
        dest.writeInt(maps.size());
        for (Map.Entry<Long, List<ProductModel>> entry : maps.entrySet()) {
            dest.writeValue(entry.getKey());
            dest.writeTypedList(entry.getValue());
        }
    }

    public static final Creator<ProductModelArray> CREATOR = new Creator<ProductModelArray>() {
        @Override
        public ProductModelArray createFromParcel(Parcel in) {
            return new ProductModelArray(in);
        }

        @Override
        public ProductModelArray[] newArray(int size) {
            return new ProductModelArray[size];
        }
    };
}
