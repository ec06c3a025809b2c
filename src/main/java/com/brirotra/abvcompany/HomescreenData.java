/*
 * Holds the app's look settings as strings: an id, a logo URL and four colour values. SplaceScreen
 * fills one from the AppSetting response through the setters and passes it to MainActivity as a
 * Parcelable extra. Android then rebuilds it through CREATOR and the protected Parcel constructor,
 * which reads back what writeToParcel wrote. The write and read sequences must list the fields in
 * the same order.
 */
package com.brirotra.abvcompany;

import android.os.Parcel;
import android.os.Parcelable;

public class HomescreenData  implements Parcelable {


    String id;

    String LogoUrl,Listbordercolor;

    String NavigationColor;

    String ActionBarColor;

    String Navigationtextcolor;


    public String getListbordercolor() {
        return Listbordercolor;
    }

    public void setListbordercolor(String listbordercolor) {
        Listbordercolor = listbordercolor;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public String getNavigationColor() {
        return NavigationColor;
    }

    public void setNavigationColor(String navigationColor) {
        NavigationColor = navigationColor;
    }

    public String getActionBarColor() {
        return ActionBarColor;
    }

    public void setActionBarColor(String actionBarColor) {
        ActionBarColor = actionBarColor;
    }

    public String getNavigationtextcolor() {
        return Navigationtextcolor;
    }

    public void setNavigationtextcolor(String navigationtextcolor) {
        Navigationtextcolor = navigationtextcolor;
    }

    public HomescreenData() {
    }


    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the Parcel layout: id, logo, border, navigation, action bar,
        // text colour. Parcel strings carry no names, so a new field must go at the same place
        // here and in the Parcel constructor.
        dest.writeString(this.id);
        dest.writeString(this.LogoUrl);
        dest.writeString(this.Listbordercolor);
        dest.writeString(this.NavigationColor);
        dest.writeString(this.ActionBarColor);
        dest.writeString(this.Navigationtextcolor);
    }

    /**
     * Android looks this up by the name CREATOR when it unparcels the extra, so it must stay
     * public static final.
     */
    public static final Parcelable.Creator<HomescreenData> CREATOR = new Parcelable.Creator<HomescreenData>() {
        @Override
        public HomescreenData createFromParcel(Parcel source) {
            return new HomescreenData(source);
        }

        @Override
        public HomescreenData[] newArray(int size) {
            return new HomescreenData[size];
        }
    };

    protected HomescreenData(Parcel in) {
        this.id = in.readString();
        this.LogoUrl = in.readString();
        this.Listbordercolor = in.readString();

        this.NavigationColor = in.readString();
        this.ActionBarColor = in.readString();
        this.Navigationtextcolor = in.readString();
    }
}
