/*
 * Packs a session's UUID, protocol version, metadata bundle and saved state into a Parcelable, and
 * rebuilds those fields from a Parcel. writeToParcel and the Parcel constructor must keep the same
 * order: uuid string, version int, metadata bundle, extras bundle.
 */
package com.walletconnect;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public final class SessionParcel implements Parcelable {
    public final UUID uuid;
    public final int protocolVersion;
    public final Bundle metadata;
    public final Bundle extras;

    public SessionParcel(SessionEntry session) {
        uuid = session.uuid;
        protocolVersion = session.protocol.version;
        metadata = session.metadata;
        // Gives the session's stateSaver a new Bundle to write its state into.
        extras = new Bundle();
        session.stateSaver.saveTo(extras);
    }

    public SessionParcel(Parcel in) {
        // The UUID is sent as its string form and parsed back here.
        uuid = UUID.fromString(in.readString());
        protocolVersion = in.readInt();
        // Passing this class's loader lets the bundle rebuild any custom Parcelables it contains.
        metadata = in.readBundle(SessionParcel.class.getClassLoader());
        extras = in.readBundle(SessionParcel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Zero means the contents include no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uuid.toString());
        dest.writeInt(protocolVersion);
        dest.writeBundle(metadata);
        dest.writeBundle(extras);
    }

    public static final Creator<SessionParcel> CREATOR = new Creator<SessionParcel>() {
        @Override
        public SessionParcel createFromParcel(Parcel in) {
            return new SessionParcel(in);
        }

        @Override
        public SessionParcel[] newArray(int size) {
            return new SessionParcel[size];
        }
    };
}
