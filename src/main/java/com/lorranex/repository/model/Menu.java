/*
 * Models a menu entry that can nest child entries and carries a JSON string of link parameters.
 * getCategorySysParams turns PathParams into a CategorySysParams object on first use and keeps it,
 * and getCategorySysNo builds on that to return the category number as an int. Menus are
 * Serializable only, and the cached parameter object is a field too, so it is serialized along
 * with the menu.
 */
package com.lorranex.repository.model;

import android.text.TextUtils;

import com.lorranex.util.JsonUtils;
import com.lorranex.util.AppUtils;

import java.io.Serializable;
import java.util.List;

public class Menu implements Serializable {
    private long SysNo;
    private long ParentSysNo;
    private int SortIndex;
    private String ParentName;
    private String MenuName;
    private String LinkCode;
    private String LinkPath;
    private String PathParams;
    private String ParamsName;
    private String Memo;
    private String DefaultImage;
    private String MouseOverImage;
    private String EditDate;
    /**
     * Children makes the menu a tree; nothing here links a child's ParentSysNo to its parent's
     * SysNo or orders entries by SortIndex.
     */
    private List<Menu> Children;
    /**
     * Cache filled by getCategorySysParams; it stays null until that method parses PathParams into
     * a non-null result.
     */
    private CategorySysParams categorySysParams;
    private List<AppContentModel> models;

    public long getSysNo() {
        return SysNo;
    }

    public long getParentSysNo() {
        return ParentSysNo;
    }

    public int getSortIndex() {
        return SortIndex;
    }

    public String getParentName() {
        return ParentName;
    }

    public String getMenuName() {
        return MenuName;
    }

    public String getLinkCode() {
        return LinkCode;
    }

    public String getLinkPath() {
        return LinkPath;
    }

    public String getMemo() {
        return Memo;
    }

    public String getDefaultImage() {
        return DefaultImage;
    }

    public String getMouseOverImage() {
        return MouseOverImage;
    }

    public String getEditDate() {
        return EditDate;
    }

    public List<Menu> getChildren() {
        return Children;
    }

    public void setSysNo(long sysNo) {
        SysNo = sysNo;
    }

    public void setParentSysNo(long parentSysNo) {
        ParentSysNo = parentSysNo;
    }

    public void setSortIndex(int sortIndex) {
        SortIndex = sortIndex;
    }

    public void setParentName(String parentName) {
        ParentName = parentName;
    }

    public void setMenuName(String menuName) {
        MenuName = menuName;
    }

    public void setLinkCode(String linkCode) {
        LinkCode = linkCode;
    }

    public void setLinkPath(String linkPath) {
        LinkPath = linkPath;
    }

    public void setMemo(String memo) {
        Memo = memo;
    }

    public void setDefaultImage(String defaultImage) {
        DefaultImage = defaultImage;
    }

    public void setMouseOverImage(String mouseOverImage) {
        MouseOverImage = mouseOverImage;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
    }

    public void setChildren(List<Menu> children) {
        Children = children;
    }

    public String getPathParams() {
        return PathParams;
    }

    public String getParamsName() {
        return ParamsName;
    }

    public void setPathParams(String pathParams) {
        PathParams = pathParams;
    }

    public void setParamsName(String paramsName) {
        ParamsName = paramsName;
    }

    /**
     * Parameter object parsed from PathParams by JsonUtils.fromJson. All five fields are strings,
     * so Menu.getCategorySysNo has to convert CategorySysNo to a number. As a non-static inner
     * class it has an implicit reference to an enclosing Menu.
     */
    public  class CategorySysParams implements Serializable{
        private String CategorySysNo; // 分类编号
        private String Tag;
        private String DetailSysNo;
        private String SeriesSysNo; //系列的编号
        private String LinkPath; // 跳转链接

        public void setCategorySysNo(String categorySysNo) {
            CategorySysNo = categorySysNo;
        }

        public void setTag(String tag) {
            Tag = tag;
        }

        public void setDetailSysNo(String detailSysNo) {
            DetailSysNo = detailSysNo;
        }

        public void setSeriesSysNo(String seriesSysNo) {
            SeriesSysNo = seriesSysNo;
        }

        public void setLinkPath(String linkPath) {
            LinkPath = linkPath;
        }

        public String getCategorySysNo() {
            return CategorySysNo;
        }

        public String getTag() {
            return Tag;
        }

        public String getDetailSysNo() {
            return DetailSysNo;
        }

        public String getSeriesSysNo() {
            return SeriesSysNo;
        }

        public String getLinkPath() {
            return LinkPath;
        }
    }


    // Parsed lazily from the PathParams JSON and cached
    public CategorySysParams getCategorySysParams() {
        // A parsed value is returned as is. setPathParams does not clear it, so a later change to
        // PathParams is not seen once parsing has succeeded.
        if (categorySysParams != null) {
            return categorySysParams;
        }

        // Null or empty PathParams gives null without caching anything, so each call checks again.
        if (TextUtils.isEmpty(PathParams)) {
            return null;
        }
        // Assigns and returns in one step. If fromJson yields null, the cache stays null and the
        // next call parses again.
        return categorySysParams = JsonUtils.fromJson(PathParams, CategorySysParams.class);
    }

    public List<AppContentModel> getModels() {
        return models;
    }

    public void setModels(List<AppContentModel> models) {
        this.models = models;
    }

    /**
     * Returns 0 when there are no parameters. Otherwise parseNumber's result is turned into text
     * and parsed by Integer.valueOf, which throws NumberFormatException unless that text is a
     * plain int. For example, if parseNumber yields 12, the text is "12" and the result is 12.
     */
    public int getCategorySysNo() {
        CategorySysParams params = getCategorySysParams();
        return params != null ? Integer.valueOf(String.valueOf(AppUtils.parseNumber(params.getCategorySysNo()))) : 0;
    }

    @Override
    public String toString() {
        // Reads the cache field directly rather than calling getCategorySysParams, so it prints
        // null until the parameters have been parsed. Because CategorySysParams has no toString of
        // its own, a parsed value prints as its class name and hash. Children are printed
        // recursively through their own toString.
        return "Menu{" +
                "SysNo=" + SysNo +
                ", ParentSysNo=" + ParentSysNo +
                ", SortIndex=" + SortIndex +
                ", ParentName='" + ParentName + '\'' +
                ", MenuName='" + MenuName + '\'' +
                ", LinkCode='" + LinkCode + '\'' +
                ", LinkPath='" + LinkPath + '\'' +
                ", PathParams='" + PathParams + '\'' +
                ", ParamsName='" + ParamsName + '\'' +
                ", Memo='" + Memo + '\'' +
                ", DefaultImage='" + DefaultImage + '\'' +
                ", MouseOverImage='" + MouseOverImage + '\'' +
                ", EditDate='" + EditDate + '\'' +
                ", Children=" + Children +
                ", categorySysParams=" + categorySysParams +
                ", models=" + models +
                '}';
    }
}
