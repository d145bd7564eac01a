/*
 * Builds a MemberShipRepo for Dagger by taking a MemberShipApi from its provider and passing it to
 * the Network module's provideMemberShipRepo method. The API is resolved afresh on each get()
 * call.
 */
package ir.dradero.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dradero.common.network.MemberShipApi;
import ir.dradero.common.repository.member_ship.MemberShipRepo;

import javax.inject.Provider;

public final class Network_ProvideMemberShipRepoFactory implements Factory<MemberShipRepo> {
  private final Network module;

  private final Provider<MemberShipApi> memberShipApiProvider;

  public Network_ProvideMemberShipRepoFactory(Network module,
      Provider<MemberShipApi> memberShipApiProvider) {
    this.module = module;
    this.memberShipApiProvider = memberShipApiProvider;
  }

  @Override
  public MemberShipRepo get() {
    return provideMemberShipRepo(module, memberShipApiProvider.get());
  }

  public static Network_ProvideMemberShipRepoFactory create(Network module,
      Provider<MemberShipApi> memberShipApiProvider) {
    // Only stores the module and provider; no API is fetched until get() runs.
    return new Network_ProvideMemberShipRepoFactory(module, memberShipApiProvider);
  }

  public static MemberShipRepo provideMemberShipRepo(Network instance,
      MemberShipApi memberShipApi) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMemberShipRepo(memberShipApi));
  }
}
