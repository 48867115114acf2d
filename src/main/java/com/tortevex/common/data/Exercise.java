/*
 * Holds one exercise: a display title given either as text or as a string resource id, integer
 * values for video, thumbnail, categories, pose, difficulty and sexyness, a duration, and
 * change-sides and rest flags. Identity rests only on id, which equals and hashCode both use.
 * Instances can be passed as Serializable or as Parcelable. For Parcelable, writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.tortevex.common.data;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class Exercise implements Serializable, Parcelable {

	public int id;
	public int titleRes;
	public String title;
	public int video;
	public int categoryPrimary;
	public int categorySecondary;
	public int pose;
	public int sexyness;

	public int difficulty;

	public int thumbnail;

	public int duration;
	public boolean changesides;

	public boolean rest;

	/**
	 * All fields stay at their defaults, id 0 and title null, until they are set directly.
	 */
	public Exercise() {

	}

	/**
	 * The title argument is stored as titleRes, not title, so getTitle(Context) resolves it from
	 * resources; id stays 0.
	 */
	public Exercise(int title, int video, int thumbnail, int categoryPrimary, int categorySecondary, int duration,
			boolean changesides, int sexyness) {
		this.titleRes = title;
		this.video = video;
		this.thumbnail = thumbnail;
		this.categoryPrimary = categoryPrimary;
		this.categorySecondary = categorySecondary;
		this.duration = duration;
		this.changesides = changesides;
		this.sexyness = sexyness;
	}

	public Exercise(int title, int video, int thumbnail, int catprim, int catsec, int pose, int duration,
			boolean changesides, int sexyness, int difficulty) {
		// Delegates the shared fields, then sets pose and difficulty, which the shorter
		// constructor leaves at 0.
		this(title, video, thumbnail, catprim, catsec, duration, changesides, sexyness);
		this.pose = pose;
		this.difficulty = difficulty;
	}

	/**
	 * Builds a rest entry; categories, thumbnail, pose and the other values stay 0.
	 */
	public Exercise(int titleRes, int video, int duration, boolean rest) {
		this.titleRes = titleRes;
		this.video = video;
		this.duration = duration;
		this.rest = rest;
	}

	/**
	 * Text in title takes priority; only when it is null is titleRes looked up as a string
	 * resource.
	 */
	public String getTitle(Context ctx) {
		if (title == null)
			return ctx.getString(titleRes);
		return title;
	}
	
	@Override
	public int hashCode() {
		// Consistent with equals: equal exercises share an id, so they hash alike.
		return id;
	}
	
	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		Exercise e = (Exercise) o;

		// Only id is compared, so two exercises built without setting id both have id 0 and are
		// equal whatever their titles.
		if (id != e.id)
			return false;
		
		return true;
	}

    @Override
    public int describeContents() {
        // No file descriptors are written, whatever the id.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // difficulty is written after changesides, not next to pose, and the Parcel constructor
        // reads it back at that same point.
        dest.writeInt(this.id);
        dest.writeInt(this.titleRes);
        dest.writeString(this.title);
        dest.writeInt(this.video);
        dest.writeInt(this.thumbnail);
        dest.writeInt(this.categoryPrimary);
        dest.writeInt(this.categorySecondary);
        dest.writeInt(this.pose);
        dest.writeInt(this.duration);
        // Each boolean is sent as one byte, 1 or 0, and any non-zero byte is read back as true.
        dest.writeByte(this.changesides ? (byte) 1 : (byte) 0);
        dest.writeInt(this.difficulty);
        dest.writeInt(this.sexyness);
        dest.writeByte(this.rest ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; moving a field on one side shifts every
     * later field.
     */
    protected Exercise(Parcel in) {
        this.id = in.readInt();
        this.titleRes = in.readInt();
        this.title = in.readString();
        this.video = in.readInt();
        this.thumbnail = in.readInt();
        this.categoryPrimary = in.readInt();
        this.categorySecondary = in.readInt();
        this.pose = in.readInt();
        this.duration = in.readInt();
        this.changesides = in.readByte() != 0;
        this.difficulty = in.readInt();
        this.sexyness = in.readInt();
        this.rest = in.readByte() != 0;
    }

    /**
     * Lets the platform rebuild Exercise objects and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<Exercise> CREATOR = new Parcelable.Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel source) {
            return new Exercise(source);
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    public int getThumbnail() {
        return thumbnail;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getVideo() {
        return video;
    }

    public int getCategoryPrimary() {
        return categoryPrimary;
    }

    public int getCategorySecondary() {
        return categorySecondary;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isChangeSides() {
        return changesides;
    }

    public int getPose() {
        return pose;
    }

    /**
     * Returns only the text field, which is null for exercises built from a title resource;
     * getTitle(Context) adds the resource fallback.
     */
    public String getTitle() {
        return title;
    }

    public int getSexyness() {
        return sexyness;
    }

    public boolean isRest() {
        return rest;
    }
}
