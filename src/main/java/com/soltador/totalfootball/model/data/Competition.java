/*
 * Holds one competition record as a Parcelable so Android can pass it between components.
 * writeToParcel and the Parcel constructor form a pair that moves eight fields out and back in the
 * same fixed order. CREATOR is what the platform calls to rebuild an instance.
 */
package com.soltador.totalfootball.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A competition (league or cup); standing is 1 when it has tables, popularity orders the lists.
 */
public class Competition implements Parcelable {

    /**
     * Parcelable requires this public static CREATOR field; newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Parcelable.Creator<Competition> CREATOR = new Parcelable.Creator<Competition>() {
        @Override
        public Competition createFromParcel(Parcel source) {
            return new Competition(source);
        }

        @Override
        public Competition[] newArray(int size) {
            return new Competition[size];
        }
    };
    private int id;
    private int competitionId;
    private String competitionName;
    private String region;
    private int standing;
    private int popularity;
    private String createdOn;
    private String modifiedOn;

    /**
     * Leaves every int at 0 and every string at null until the setters fill them.
     */
    public Competition() {
    }

    /**
     * Parcel stores values by position, not by name, so the reads must mirror writeToParcel
     * exactly. Swapping the first two reads would turn id 5, competitionId 39 into id 39,
     * competitionId 5, with no error raised.
     */
    protected Competition(Parcel in) {
        this.id = in.readInt();
        this.competitionId = in.readInt();
        this.competitionName = in.readString();
        this.region = in.readString();
        this.standing = in.readInt();
        this.popularity = in.readInt();
        this.createdOn = in.readString();
        this.modifiedOn = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCompetitionId() {
        return competitionId;
    }

    public void setCompetitionId(int competitionId) {
        this.competitionId = competitionId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public void setCompetitionName(String competitionName) {
        this.competitionName = competitionName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getStanding() {
        return standing;
    }

    public void setStanding(int standing) {
        this.standing = standing;
    }

    public int getPopularity() {
        return popularity;
    }

    public void setPopularity(int popularity) {
        this.popularity = popularity;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getModifiedOn() {
        return modifiedOn;
    }

    public void setModifiedOn(String modifiedOn) {
        this.modifiedOn = modifiedOn;
    }

    @Override
    public int describeContents() {
        // Returns zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new field must be written here and read in the constructor at the same position;
        // writeString accepts null, and readString gives it back as null.
        dest.writeInt(this.id);
        dest.writeInt(this.competitionId);
        dest.writeString(this.competitionName);
        dest.writeString(this.region);
        dest.writeInt(this.standing);
        dest.writeInt(this.popularity);
        dest.writeString(this.createdOn);
        dest.writeString(this.modifiedOn);
    }
}
