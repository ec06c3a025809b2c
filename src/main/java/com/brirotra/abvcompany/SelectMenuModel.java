/*
 * Holds one drawer menu entry as five strings taken from a SelectMenu element. FragmentDrawer
 * fills it while parsing and groups entries by link type. Its Parcel round trip goes through
 * writeToParcel and the Parcel constructor, which must keep the same field order.
 */
package com.brirotra.abvcompany;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectMenuModel implements Parcelable {

	private String linkedID;

	private String name;

	/**
	 * The link type is the grouping key: entries with the same value, ignoring case, share one
	 * drawer row.
	 */
	private String linktype;

	private String link;

	private String listorder;


	public SelectMenuModel() {
	}

	public String getLinkedID() {
		return linkedID;
	}

	public void setLinkedID(String linkedID) {
		this.linkedID = linkedID;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLinktype() {
		return linktype;
	}

	public void setLinktype(String linktype) {
		this.linktype = linktype;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getListorder() {
		return listorder;
	}

	public void setListorder(String listorder) {
		this.listorder = listorder;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the fields in this fixed order, which the Parcel constructor reads back in the
		// same sequence.
		dest.writeString(this.linkedID);
		dest.writeString(this.name);
		dest.writeString(this.linktype);
		dest.writeString(this.link);
		dest.writeString(this.listorder);
	}

	/**
	 * Reads the fields in the write order: linkedID, name, linktype, link, listorder.
	 */
	protected SelectMenuModel(Parcel in) {
		this.linkedID = in.readString();
		this.name = in.readString();
		this.linktype = in.readString();
		this.link = in.readString();
		this.listorder = in.readString();
	}

	public static final Creator<SelectMenuModel> CREATOR = new Creator<SelectMenuModel>() {
		@Override
		public SelectMenuModel createFromParcel(Parcel source) {
			return new SelectMenuModel(source);
		}

		@Override
		public SelectMenuModel[] newArray(int size) {
			return new SelectMenuModel[size];
		}
	};
}
