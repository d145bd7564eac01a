/*
 * Builds CommentViewModel instances and pulls a CommentRepo from its provider on every get call,
 * so each view model gets whatever that provider returns. The static newInstance method constructs
 * a view model from a given repository, and create wraps a provider in a new factory.
 */
package ir.dradero.movie_feature.viewmodel;

import dagger.internal.Factory;

import ir.dradero.movie_feature.repository.comment.CommentRepo;

import javax.inject.Provider;

public final class CommentViewModel_Factory implements Factory<CommentViewModel> {
  private final Provider<CommentRepo> commentRepoProvider;

  public CommentViewModel_Factory(Provider<CommentRepo> commentRepoProvider) {
    this.commentRepoProvider = commentRepoProvider;
  }

  @Override
  public CommentViewModel get() {
    return newInstance(commentRepoProvider.get());
  }

  public static CommentViewModel_Factory create(Provider<CommentRepo> commentRepoProvider) {
    return new CommentViewModel_Factory(commentRepoProvider);
  }

  public static CommentViewModel newInstance(CommentRepo commentRepo) {
    return new CommentViewModel(commentRepo);
  }
}
