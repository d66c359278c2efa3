/*
 * Gathers many interfaces, among them injector types, ApproveWalletListener and Hilt's
 * FragmentComponent and GeneratedComponent, into one abstract class that declares no members of
 * its own.
 */
package com.walletconnect;

public abstract class CompositeInterfaces implements v51, f7, ld3, ri2, jc4, aq, mz, xm2, dn2, mn2, sn2, do2, qx, eq2, tq2, z03, j24, k24, o24, o34, f94, qq, l70, td0, yp0, vz0, wz0, a01, xn2, q24, v24, r94, s94, jt4, xg, i70, vd0, CreateWalletByTypeInjector, CustomTokenInjector, FragmentDepositAssetInjector, FragmentReceiveAssetInjector, ed1, ds1, mx2, h24, x24, y24, g34, j34, p34, o94, bv4, fx4, jx4, t75, pc5, xc5, zc5, bf5, ApproveWalletListener, jl0.b, dagger.hilt.android.components.FragmentComponent, dagger.hilt.internal.GeneratedComponent {
}
