/*
 * Immutable value describing one stored session, with its participants, relay settings and pairing
 * topic. equals and hashCode use all eleven fields, so two records match only when every field
 * matches. toString prints the fields as a block labelled GetListOfSessionDaos.
 */
package com.walletconnect;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SessionRecord {

    public final String controllerKey;

    public final long expiry;

    public final boolean isAcknowledged;

    public final String peerParticipant;

    public final String pairingTopic;

    public final Map<String, String> properties;

    public final String relayData;

    public final String relayProtocol;

    public final String selfParticipant;

    public final long sequenceId;

    public final String topic;

    public SessionRecord(long sequenceId, String topic, long expiry, String relayProtocol, String relayData, String controllerKey, String selfParticipant, String peerParticipant, boolean isAcknowledged, String pairingTopic, Map<String, String> properties) {
        // Only pairingTopic is null-checked here; the other reference fields are stored as given.
        Intrinsics.checkNotNullParameter(pairingTopic, "pairingTopic");
        this.sequenceId = sequenceId;
        this.topic = topic;
        this.expiry = expiry;
        this.relayProtocol = relayProtocol;
        this.relayData = relayData;
        this.controllerKey = controllerKey;
        this.selfParticipant = selfParticipant;
        this.peerParticipant = peerParticipant;
        this.isAcknowledged = isAcknowledged;
        this.pairingTopic = pairingTopic;
        this.properties = properties;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionRecord)) {
            return false;
        }
        SessionRecord sessionRecord = (SessionRecord) obj;
        // Intrinsics.areEqual treats two nulls as equal, so records whose relayData or properties
        // are null on both sides still match.
        return this.sequenceId == sessionRecord.sequenceId && Intrinsics.areEqual(this.topic, sessionRecord.topic) && this.expiry == sessionRecord.expiry && Intrinsics.areEqual(this.relayProtocol, sessionRecord.relayProtocol) && Intrinsics.areEqual(this.relayData, sessionRecord.relayData) && Intrinsics.areEqual(this.controllerKey, sessionRecord.controllerKey) && Intrinsics.areEqual(this.selfParticipant, sessionRecord.selfParticipant) && Intrinsics.areEqual(this.peerParticipant, sessionRecord.peerParticipant) && this.isAcknowledged == sessionRecord.isAcknowledged && Intrinsics.areEqual(this.pairingTopic, sessionRecord.pairingTopic) && Intrinsics.areEqual(this.properties, sessionRecord.properties);
    }

    @Override
    public final int hashCode() {
        // This is a chain with multiplier 31. A long hashes as (int)(v ^ (v >>> 32)), so a
        // sequenceId of 5 contributes 5 and an expiry of 2^32 contributes 1.
        int hashCode = ((((((Long.valueOf(this.sequenceId).hashCode() * 31) + this.topic.hashCode()) * 31) + Long.valueOf(this.expiry).hashCode()) * 31) + this.relayProtocol.hashCode()) * 31;
        String str = this.relayData;
        // relayData, controllerKey, peerParticipant and properties each add 0 when null, and
        // isAcknowledged adds 1 or 0.
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.controllerKey;
        int hashCode3 = (((hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31) + this.selfParticipant.hashCode()) * 31;
        String str3 = this.peerParticipant;
        int hashCode4 = (((((hashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31) + (this.isAcknowledged ? 1 : 0)) * 31) + this.pairingTopic.hashCode()) * 31;
        Map<String, String> map = this.properties;
        return hashCode4 + (map != null ? map.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // trimMargin drops the blank first and last lines and everything up to each '|'. The
        // output therefore starts with 'GetListOfSessionDaos [', puts each field on its own line
        // indented by two spaces, and ends with ']'.
        return kotlin.text.StringsKt.trimMargin("\n  |GetListOfSessionDaos [\n  |  id: " + this.sequenceId + "\n  |  topic: " + this.topic + "\n  |  expiry: " + this.expiry + "\n  |  relay_protocol: " + this.relayProtocol + "\n  |  relay_data: " + this.relayData + "\n  |  controller_key: " + this.controllerKey + "\n  |  self_participant: " + this.selfParticipant + "\n  |  peer_participant: " + this.peerParticipant + "\n  |  is_acknowledged: " + this.isAcknowledged + "\n  |  pairingTopic: " + this.pairingTopic + "\n  |  properties: " + this.properties + "\n  |]\n  ", "|");
    }
}
