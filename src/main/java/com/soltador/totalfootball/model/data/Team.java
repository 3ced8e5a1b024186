/*
 * Holds a team's identity, colours, venue and coach data plus two boolean flags, and carries them
 * between Android components as a Parcelable. writeToParcel writes all 21 fields in a fixed order,
 * and the Parcel constructor, reached through CREATOR, reads them back in that same order; the two
 * lists must change together, or every later field is misread. The two booleans cross the Parcel
 * as single bytes, 1 for true and 0 for false. Otherwise the class is filled through setters with
 * no validation.
 */
package com.soltador.totalfootball.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A team with its venue and coach; the favourite flag is kept on the device.
 */
public class Team implements Parcelable {

    /**
     * Android finds this static CREATOR when unparcelling; createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<Team> CREATOR = new Parcelable.Creator<Team>() {
        @Override
        public Team createFromParcel(Parcel source) {
            return new Team(source);
        }

        @Override
        public Team[] newArray(int size) {
            return new Team[size];
        }
    };
    private int id;
    /**
     * id and teamId are separate ints, and the class does not relate them.
     */
    private int teamId;
    private String teamName;
    private String teamColor;
    private String jerseyColor;
    /**
     * isNational is a String despite its "is" prefix, unlike the boolean popular and isFavourite,
     * so any check must compare its text.
     */
    private String isNational;
    private String country;
    /**
     * founded and venueCapacity are text, so comparing them directly is lexical: "50000" sorts
     * before "9000". Parse them before any numeric use.
     */
    private String founded;
    /**
     * leagues is a single string and is not split into a list here.
     */
    private String leagues;
    private int venueId;
    private String venueName;
    private String venueSurface;
    private String venueAddress;
    private String venueCity;
    private String venueCapacity;
    private int coachId;
    private String coachName;
    private boolean popular;
    /**
     * The field is named isFavourite, but its accessors are isFavourite() and setFavourite(...),
     * so a mapper that looks for getIsFavourite or setIsFavourite will not find them.
     */
    private boolean isFavourite;
    private String createdOn;
    private String modifiedOn;

    public Team() {
    }

    protected Team(Parcel in) {
        this.id = in.readInt();
        this.teamId = in.readInt();
        this.teamName = in.readString();
        this.teamColor = in.readString();
        this.jerseyColor = in.readString();
        this.isNational = in.readString();
        this.country = in.readString();
        this.founded = in.readString();
        this.leagues = in.readString();
        this.venueId = in.readInt();
        this.venueName = in.readString();
        this.venueSurface = in.readString();
        this.venueAddress = in.readString();
        this.venueCity = in.readString();
        this.venueCapacity = in.readString();
        this.coachId = in.readInt();
        this.coachName = in.readString();
        // Any nonzero byte reads as true. This read must stay after coachName and before
        // isFavourite, matching the writes.
        this.popular = in.readByte() != 0;
        this.isFavourite = in.readByte() != 0;
        this.createdOn = in.readString();
        this.modifiedOn = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamColor() {
        return teamColor;
    }

    public void setTeamColor(String teamColor) {
        this.teamColor = teamColor;
    }

    public String getJerseyColor() {
        return jerseyColor;
    }

    public void setJerseyColor(String jerseyColor) {
        this.jerseyColor = jerseyColor;
    }

    public String getIsNational() {
        return isNational;
    }

    public void setIsNational(String isNational) {
        this.isNational = isNational;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getFounded() {
        return founded;
    }

    public void setFounded(String founded) {
        this.founded = founded;
    }

    public String getLeagues() {
        return leagues;
    }

    public void setLeagues(String leagues) {
        this.leagues = leagues;
    }

    public int getVenueId() {
        return venueId;
    }

    public void setVenueId(int venueId) {
        this.venueId = venueId;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getVenueSurface() {
        return venueSurface;
    }

    public void setVenueSurface(String venueSurface) {
        this.venueSurface = venueSurface;
    }

    public String getVenueAddress() {
        return venueAddress;
    }

    public void setVenueAddress(String venueAddress) {
        this.venueAddress = venueAddress;
    }

    public String getVenueCity() {
        return venueCity;
    }

    public void setVenueCity(String venueCity) {
        this.venueCity = venueCity;
    }

    public String getVenueCapacity() {
        return venueCapacity;
    }

    public void setVenueCapacity(String venueCapacity) {
        this.venueCapacity = venueCapacity;
    }

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public boolean isPopular() {
        return popular;
    }

    public void setPopular(boolean popular) {
        this.popular = popular;
    }

    public boolean isFavourite() {
        return isFavourite;
    }

    public void setFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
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

    /**
     * Returns 0 because no field holds a file descriptor, which is the only content the Parcelable
     * contract asks to be flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.teamId);
        dest.writeString(this.teamName);
        dest.writeString(this.teamColor);
        dest.writeString(this.jerseyColor);
        dest.writeString(this.isNational);
        dest.writeString(this.country);
        dest.writeString(this.founded);
        dest.writeString(this.leagues);
        dest.writeInt(this.venueId);
        dest.writeString(this.venueName);
        dest.writeString(this.venueSurface);
        dest.writeString(this.venueAddress);
        dest.writeString(this.venueCity);
        dest.writeString(this.venueCapacity);
        dest.writeInt(this.coachId);
        dest.writeString(this.coachName);
        // Each flag is written as one byte, 1 or 0, which the constructor turns back into a
        // boolean with readByte() != 0.
        dest.writeByte(this.popular ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFavourite ? (byte) 1 : (byte) 0);
        dest.writeString(this.createdOn);
        dest.writeString(this.modifiedOn);
    }
}
