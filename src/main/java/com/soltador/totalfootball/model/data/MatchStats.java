/*
 * Pairs two MatchStat values, one for the local side and one for the visitor side, and makes the
 * pair Parcelable so it can travel between Android components. writeToParcel stores both values as
 * nested parcelables, and the Parcel constructor reads them back through CREATOR.
 */
package com.soltador.totalfootball.model.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MatchStats implements Parcelable {

    public static final Parcelable.Creator<MatchStats> CREATOR = new Parcelable.Creator<MatchStats>() {
        @Override
        public MatchStats createFromParcel(Parcel source) {
            return new MatchStats(source);
        }

        @Override
        public MatchStats[] newArray(int size) {
            return new MatchStats[size];
        }
    };
    private MatchStat localTeam;
    private MatchStat visitorTeam;
    public MatchStats() {
    }

    /**
     * Reads local then visitor, the same order writeToParcel writes them; swapping either side
     * would swap the teams. A null written by writeParcelable reads back as null.
     */
    protected MatchStats(Parcel in) {
        this.localTeam = in.readParcelable(MatchStat.class.getClassLoader());
        this.visitorTeam = in.readParcelable(MatchStat.class.getClassLoader());
    }

    public MatchStat getLocalTeam() {
        return localTeam;
    }

    public void setLocalTeam(MatchStat localTeam) {
        this.localTeam = localTeam;
    }

    public MatchStat getVisitorTeam() {
        return visitorTeam;
    }

    public void setVisitorTeam(MatchStat visitorTeam) {
        this.visitorTeam = visitorTeam;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.localTeam, flags);
        dest.writeParcelable(this.visitorTeam, flags);
    }
}
