/*
 * Typed holder for the views of the activity_player layout, with no bindable variables.
 * ActivityPlayerBindingLandImpl passes null for imgGrid, subtitleProgress and subtitleText, which
 * is why those three fields are @Nullable while the rest are @NonNull. Inflate and bind overloads
 * all resolve to inflateInternal or bind with R.layout.activity_player. When no component is
 * supplied, DataBindingUtil.getDefaultComponent() is used.
 */
package ir.dradero.movie_feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ir.dradero.movie_feature.R;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.Button btnOtherQuality;
    @NonNull
    public final android.widget.Button btnRetryPlayback;
    @NonNull
    public final android.widget.Button btnSleepTimer;
    @NonNull
    public final android.widget.ImageView btnSubtitle;
    /**
     * Null when the binding is an ActivityPlayerBindingLandImpl; callers must check it before use,
     * and the same holds for subtitleProgress and subtitleText.
     */
    @Nullable
    public final android.widget.ImageView imgGrid;
    /**
     * Both concrete bindings pass a real view here, so code shared by both layout variants can
     * rely on it.
     */
    @NonNull
    public final com.google.android.exoplayer2.ui.StyledPlayerView player;
    @NonNull
    public final android.widget.LinearLayout playerErrorPanel;
    @NonNull
    public final android.widget.TextView playerErrorText;
    @Nullable
    public final android.widget.ProgressBar subtitleProgress;
    @Nullable
    public final android.widget.TextView subtitleText;

    /**
     * Three Buttons sit next to each other here, so a swapped argument would compile yet bind the
     * wrong button. ActivityPlayerBindingLandImpl passes null in the imgGrid, subtitleProgress and
     * subtitleText positions.
     */
    protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnOtherQuality
        , android.widget.Button btnRetryPlayback
        , android.widget.Button btnSleepTimer
        , android.widget.ImageView btnSubtitle
        , android.widget.ImageView imgGrid
        , com.google.android.exoplayer2.ui.StyledPlayerView player
        , android.widget.LinearLayout playerErrorPanel
        , android.widget.TextView playerErrorText
        , android.widget.ProgressBar subtitleProgress
        , android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOtherQuality = btnOtherQuality;
        this.btnRetryPlayback = btnRetryPlayback;
        this.btnSleepTimer = btnSleepTimer;
        this.btnSubtitle = btnSubtitle;
        this.imgGrid = imgGrid;
        this.player = player;
        this.playerErrorPanel = playerErrorPanel;
        this.playerErrorText = playerErrorText;
        this.subtitleProgress = subtitleProgress;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout resource resolves per configuration, so the returned binding may be the
        // variant whose three nullable fields are null.
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
    }

    public static ActivityPlayerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of either activity_player variant; the result is cast down
        // from ViewDataBinding.
        return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
    }
}
