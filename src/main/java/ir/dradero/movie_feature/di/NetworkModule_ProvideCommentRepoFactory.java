/*
 * Supplies a CommentRepo by passing a CommentApi, taken from its provider on each get call, to
 * NetworkModule.provideCommentRepo. Whether the same API object is reused or a new one is built
 * each time depends on the provider wired in, not on this class.
 */
package ir.dradero.movie_feature.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.dradero.movie_feature.network.CommentApi;
import ir.dradero.movie_feature.repository.comment.CommentRepo;

import javax.inject.Provider;

public final class NetworkModule_ProvideCommentRepoFactory implements Factory<CommentRepo> {
  private final NetworkModule module;

  private final Provider<CommentApi> commentApiProvider;

  public NetworkModule_ProvideCommentRepoFactory(NetworkModule module,
      Provider<CommentApi> commentApiProvider) {
    this.module = module;
    this.commentApiProvider = commentApiProvider;
  }

  @Override
  public CommentRepo get() {
    return provideCommentRepo(module, commentApiProvider.get());
  }

  public static NetworkModule_ProvideCommentRepoFactory create(NetworkModule module,
      Provider<CommentApi> commentApiProvider) {
    return new NetworkModule_ProvideCommentRepoFactory(module, commentApiProvider);
  }

  public static CommentRepo provideCommentRepo(NetworkModule instance, CommentApi commentApi) {
    // A null result from the module method raises an exception here instead of reaching the
    // repository's users.
    return Preconditions.checkNotNullFromProvides(instance.provideCommentRepo(commentApi));
  }
}
