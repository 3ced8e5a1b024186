/*
 * Carries one squad player's profile and season totals. As a Parcelable it can be placed in a
 * Bundle or Intent and rebuilt on the other side, and as a ListItem it can be used wherever that
 * interface is expected. writeToParcel and the Parcel constructor handle all 32 fields in one
 * shared order, and unparcelling depends on that order matching exactly. Apart from unparcelling,
 * fields are filled only through setters with no validation, so ints read 0 and strings read null
 * until they are set.
 */
package com.soltador.totalfootball.model.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One player of a team's squad with season totals; positionId 1 to 4 runs goalkeepers to forwards.
 */
public class Squad implements Parcelable, ListItem {

    /**
     * Android finds this static CREATOR when unparcelling; createFromParcel delegates to the
     * protected constructor, and newArray only allocates an array whose slots are all null.
     */
    public static final Parcelable.Creator<Squad> CREATOR = new Parcelable.Creator<Squad>() {
        @Override
        public Squad createFromParcel(Parcel source) {
            return new Squad(source);
        }

        @Override
        public Squad[] newArray(int size) {
            return new Squad[size];
        }
    };
    private int id;
    private int playerId;
    /**
     * commonName, name, firstName and lastName are four independent strings; name is not built
     * from firstName and lastName here, so each one must be set separately.
     */
    private String commonName;
    private String name;
    private String firstName;
    private String lastName;
    /**
     * The shirt number is text, so it may be null or empty, and sorting it as text puts "10"
     * before "9"; parse it before ordering players by number.
     */
    private String number;
    private int teamId;
    private String team;
    private String nationality;
    private String birthDate;
    /**
     * age is text stored beside birthDate and is not computed from it here, so the two can
     * disagree if only one of them is updated.
     */
    private String age;
    private String birthCountry;
    private String birthPlace;
    /**
     * positionId and the position label are set separately, and the class does not check that the
     * label matches the id.
     */
    private int positionId;
    private String position;
    /**
     * height and weight are strings, so they need parsing before any numeric comparison.
     */
    private String height;
    private String weight;
    /**
     * injured is a String, not a boolean, so a true/false test has to examine its text rather than
     * just check for null.
     */
    private String injured;
    private int minutes;
    private int appearances;
    private int lineups;
    private int substituteIn;
    private int substituteOut;
    /**
     * The field is spelled substitutesOnBench, while PlayerStat uses substituteOnBench; the
     * accessors follow this spelling, which matters to any code that maps fields by name.
     */
    private int substitutesOnBench;
    private int goals;
    private int assists;
    private int yellowCards;
    private int yellowRed;
    private int redCards;
    private String createdOn;
    private String modifiedOn;

    public Squad() {
    }

    /**
     * Reads in the writeToParcel order: two ints, five strings, teamId, six strings, positionId,
     * four strings, eleven ints, then the two timestamp strings, 32 reads in all; a change on one
     * side only shifts every later field.
     */
    protected Squad(Parcel in) {
        this.id = in.readInt();
        this.playerId = in.readInt();
        this.commonName = in.readString();
        this.name = in.readString();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.number = in.readString();
        this.teamId = in.readInt();
        this.team = in.readString();
        this.nationality = in.readString();
        this.birthDate = in.readString();
        this.age = in.readString();
        this.birthCountry = in.readString();
        this.birthPlace = in.readString();
        this.positionId = in.readInt();
        this.position = in.readString();
        this.height = in.readString();
        this.weight = in.readString();
        this.injured = in.readString();
        this.minutes = in.readInt();
        this.appearances = in.readInt();
        this.lineups = in.readInt();
        this.substituteIn = in.readInt();
        this.substituteOut = in.readInt();
        this.substitutesOnBench = in.readInt();
        this.goals = in.readInt();
        this.assists = in.readInt();
        this.yellowCards = in.readInt();
        this.yellowRed = in.readInt();
        this.redCards = in.readInt();
        this.createdOn = in.readString();
        this.modifiedOn = in.readString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getTeamId() {
        return teamId;
    }

    public void setTeamId(int teamId) {
        this.teamId = teamId;
    }

    public String getTeam() {
        return team;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getBirthCountry() {
        return birthCountry;
    }

    public void setBirthCountry(String birthCountry) {
        this.birthCountry = birthCountry;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public int getPositionId() {
        return positionId;
    }

    public void setPositionId(int positionId) {
        this.positionId = positionId;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getInjured() {
        return injured;
    }

    public void setInjured(String injured) {
        this.injured = injured;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public int getAppearances() {
        return appearances;
    }

    public void setAppearances(int appearances) {
        this.appearances = appearances;
    }

    public int getLineups() {
        return lineups;
    }

    public void setLineups(int lineups) {
        this.lineups = lineups;
    }

    public int getSubstituteIn() {
        return substituteIn;
    }

    public void setSubstituteIn(int substituteIn) {
        this.substituteIn = substituteIn;
    }

    public int getSubstituteOut() {
        return substituteOut;
    }

    public void setSubstituteOut(int substituteOut) {
        this.substituteOut = substituteOut;
    }

    public int getSubstitutesOnBench() {
        return substitutesOnBench;
    }

    public void setSubstitutesOnBench(int substitutesOnBench) {
        this.substitutesOnBench = substitutesOnBench;
    }

    public int getGoals() {
        return goals;
    }

    public void setGoals(int goals) {
        this.goals = goals;
    }

    public int getAssists() {
        return assists;
    }

    public void setAssists(int assists) {
        this.assists = assists;
    }

    public int getYellowCards() {
        return yellowCards;
    }

    public void setYellowCards(int yellowCards) {
        this.yellowCards = yellowCards;
    }

    public int getYellowRed() {
        return yellowRed;
    }

    public void setYellowRed(int yellowRed) {
        this.yellowRed = yellowRed;
    }

    public int getRedCards() {
        return redCards;
    }

    public void setRedCards(int redCards) {
        this.redCards = redCards;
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
        dest.writeInt(this.playerId);
        dest.writeString(this.commonName);
        dest.writeString(this.name);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.number);
        dest.writeInt(this.teamId);
        dest.writeString(this.team);
        dest.writeString(this.nationality);
        dest.writeString(this.birthDate);
        dest.writeString(this.age);
        dest.writeString(this.birthCountry);
        dest.writeString(this.birthPlace);
        dest.writeInt(this.positionId);
        dest.writeString(this.position);
        dest.writeString(this.height);
        dest.writeString(this.weight);
        dest.writeString(this.injured);
        dest.writeInt(this.minutes);
        dest.writeInt(this.appearances);
        dest.writeInt(this.lineups);
        dest.writeInt(this.substituteIn);
        dest.writeInt(this.substituteOut);
        dest.writeInt(this.substitutesOnBench);
        dest.writeInt(this.goals);
        dest.writeInt(this.assists);
        dest.writeInt(this.yellowCards);
        dest.writeInt(this.yellowRed);
        dest.writeInt(this.redCards);
        dest.writeString(this.createdOn);
        dest.writeString(this.modifiedOn);
    }
}
