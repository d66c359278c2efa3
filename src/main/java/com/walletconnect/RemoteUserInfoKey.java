/*
 * Wraps a MediaSessionManager.RemoteUserInfo so it can serve as a RemoteUserIdentity key, with
 * equality and hash code both taken from the wrapped info.
 */
package com.walletconnect;

import android.media.session.MediaSessionManager;

/**
 * 远程用户信息
 */
public final class RemoteUserInfoKey implements RemoteUserIdentity {

	public final MediaSessionManager.RemoteUserInfo info;

	@Override
	public final int hashCode() {
		return androidx.core.util.ObjectsCompat.hash(this.info);
	}

	public RemoteUserInfoKey(MediaSessionManager.RemoteUserInfo remoteUserInfo) {
		this.info = remoteUserInfo;
	}

	/**
	 * Builds the wrapped info from a package name, pid and uid.
	 */
	public RemoteUserInfoKey(String packageName, int pid, int uid) {
		this.info = new MediaSessionManager.RemoteUserInfo(packageName, pid, uid);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof RemoteUserInfoKey)) {
			return false;
		}
		return this.info.equals(((RemoteUserInfoKey) obj).info);
	}
}
