/*
 * An immutable row of proposal data: request id, pairing topic, name, description, url, icons,
 * relay protocol and data, proposer key, properties and redirect. It has value equality over all
 * eleven fields and a multi-line text form. ColumnAdapters groups two j40 values, typed to pair
 * List<String> and Map<String, String> with String.
 */
package com.walletconnect;

import java.util.List;
import java.util.Map;

public final class ProposalDao {
    /**
     * Carries one j40 for the icons list and one for the properties map, each typed with String as
     * its second parameter.
     */
    public static final class ColumnAdapters {
        public final j40<List<String>, String> listCodec;
        public final j40<Map<String, String>, String> mapCodec;

        public ColumnAdapters(final j40<List<String>, String> listCodec, final j40<Map<String, String>, String> mapCodec) {
            this.listCodec = listCodec;
            this.mapCodec = mapCodec;
        }
    }

    public final String description;
    public final List<String> icons;
    public final String name;
    public final String pairingTopic;
    public final String proposerKey;
    public final Map<String, String> properties;
    public final String redirect;
    public final String relayData;
    public final String relayProtocol;
    public final long requestId;
    public final String url;

    public ProposalDao(final long requestId, final String pairingTopic, final String name, final String description, final String url, final List<String> icons, final String relayProtocol, final String relayData, final String proposerKey, final Map<String, String> properties, final String redirect) {
        // Only name, url, icons, proposerKey and redirect pass through Intrinsics.f; pairingTopic,
        // description, relayProtocol, relayData and properties are stored without it. Each
        // Intrinsics.f call is handed the text-form name of its field.
        Intrinsics.f((Object) name, "name");
        Intrinsics.f((Object) url, "url");
        Intrinsics.f((Object) icons, "icons");
        Intrinsics.f((Object) proposerKey, "proposer_key");
        Intrinsics.f((Object) redirect, "redirect");
        this.requestId = requestId;
        this.pairingTopic = pairingTopic;
        this.name = name;
        this.description = description;
        this.url = url;
        this.icons = icons;
        this.relayProtocol = relayProtocol;
        this.relayData = relayData;
        this.proposerKey = proposerKey;
        this.properties = properties;
        this.redirect = redirect;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProposalDao)) {
            return false;
        }
        final ProposalDao proposalDao = (ProposalDao) o;
        // The long id is compared first, then each field in declaration order with Intrinsics.a,
        // stopping at the first mismatch.
        if (this.requestId != proposalDao.requestId) {
            return false;
        }
        if (!Intrinsics.a((Object) this.pairingTopic, (Object) proposalDao.pairingTopic)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.name, (Object) proposalDao.name)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.description, (Object) proposalDao.description)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.url, (Object) proposalDao.url)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.icons, (Object) proposalDao.icons)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.relayProtocol, (Object) proposalDao.relayProtocol)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.relayData, (Object) proposalDao.relayData)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.proposerKey, (Object) proposalDao.proposerKey)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.properties, (Object) proposalDao.properties)) {
            return false;
        }
        if (!Intrinsics.a((Object) this.redirect, (Object) proposalDao.redirect)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final long requestId = this.requestId;
        // The cast of requestId XOR requestId >>> 32 folds the long into 32 bits. Example: a
        // requestId with 1 in the high half and 5 in the low half gives 4, which is multiplied by
        // 31 to seed the chain.
        int result = ce.b(this.pairingTopic, (int) (requestId ^ requestId >>> 32) * 31, 31);
        result = ce.b(this.name, result, 31);
        result = ce.b(this.description, result, 31);
        result = ce.b(this.url, result, 31);
        result = w.c(this.icons, result, 31);
        result = ce.b(this.relayProtocol, result, 31);
        final String relayData = this.relayData;
        // relayData and properties are folded in by hand, with 0 standing for null.
        result = (result + ((relayData == null) ? 0 : relayData.hashCode())) * 31;
        result = ce.b(this.proposerKey, result, 31);
        final Map<String, String> properties = this.properties;
        result = (result + ((properties != null) ? properties.hashCode() : 0)) * 31;
        // redirect is added last with no further multiplier.
        return this.redirect.hashCode() + result;
    }

    @Override
    public final String toString() {
        // The labels use the snake_case names request_id, relay_protocol, relay_data and
        // proposer_key, but camelCase pairingTopic.
        return StringUtils2.K("\n  |ProposalDao [\n  |  request_id: " + this.requestId + "\n  |  pairingTopic: " + this.pairingTopic + "\n  |  name: " + this.name + "\n  |  description: " + this.description + "\n  |  url: " + this.url + "\n  |  icons: " + this.icons + "\n  |  relay_protocol: " + this.relayProtocol + "\n  |  relay_data: " + this.relayData + "\n  |  proposer_key: " + this.proposerKey + "\n  |  properties: " + this.properties + "\n  |  redirect: " + this.redirect + "\n  |]\n  ");
    }
}
