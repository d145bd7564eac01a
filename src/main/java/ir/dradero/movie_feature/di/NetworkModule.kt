/*
 * Supplies comment networking to a Dagger graph: it builds a CommentApi from the Retrofit instance
 * qualified @Named("wp"), then wraps that API in a CommentRepoImpl. The graph must bind that named
 * Retrofit, and both bindings are @Singleton scoped, so the component shares one API and one
 * repository.
 */
package ir.dradero.movie_feature.di

import dagger.Module
import dagger.Provides
import ir.dradero.movie_feature.network.CommentApi
import ir.dradero.movie_feature.repository.comment.CommentRepo
import ir.dradero.movie_feature.repository.comment.CommentRepoImpl
import javax.inject.Named
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class NetworkModule {
    @Singleton
    @Provides
    fun provideCommentApi(@Named("wp") retrofit: Retrofit): CommentApi {
        return retrofit.create(CommentApi::class.java)
    }
    @Singleton
    @Provides
    fun provideCommentRepo(commentApi: CommentApi): CommentRepo {
        return CommentRepoImpl(commentApi)
    }

}
