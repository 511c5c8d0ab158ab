/*
 * Base binding that exposes the layout's video player view as a final field. The 0 passed to
 * ViewDataBinding means it observes no local fields.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class VideoPlayerBindingBase extends ViewDataBinding {
  @NonNull
  public final StandardGSYVideoPlayer videoPlayer;

  protected VideoPlayerBindingBase(Object _bindingComponent, View _root,
      StandardGSYVideoPlayer videoPlayer) {
    super(_bindingComponent, _root, 0);
    this.videoPlayer = videoPlayer;
  }
}
