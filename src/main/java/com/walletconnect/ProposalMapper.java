/*
 * Bound reference to ProposalStorage.mapProposalDaoToProposalVO, taking eleven stored columns and
 * building a ProposalVO. invoke unboxes the id and null-checks four arguments (p4, p5, p8 and
 * p10). The rest are passed through as given, with the storage captured at construction as the
 * receiver.
 */
package com.walletconnect;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ProposalMapper extends BoundFunctionReference implements Function11<Long, String, String, String, String, List<? extends String>, String, String, String, Map<String, ? extends String>, String, ProposalVO> {
    public ProposalMapper(ProposalStorage storage) {
        // The arity of 11, the name and the JVM signature describe the referenced method for
        // reflection and reference equality.
        super(11, storage, ProposalStorage.class, "mapProposalDaoToProposalVO", "mapProposalDaoToProposalVO(JLjava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/List;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/util/Map;Ljava/lang/String;)Lcom/walletconnect/sign/common/model/vo/proposal/ProposalVO;", 0);
    }

    @Override // com.walletconnect.Function11
    public final ProposalVO invoke(Long l, String str, String str2, String str3, String str4, List<? extends String> list, String str5, String str6, String str7, Map<String, ? extends String> map, String str8) {
        // Unboxing throws NullPointerException when the id is null, before any parameter checks
        // run.
        long longValue = l.longValue();
        Intrinsics.checkNotNullParameter(str4, "p4");
        Intrinsics.checkNotNullParameter(list, "p5");
        Intrinsics.checkNotNullParameter(str7, "p8");
        Intrinsics.checkNotNullParameter(str8, "p10");
        return ProposalStorage.accessMapProposalDaoToProposalVO((ProposalStorage) this.receiver, longValue, str, str2, str3, str4, (List) list, str5, str6, str7, (Map) map, str8);
    }
}
