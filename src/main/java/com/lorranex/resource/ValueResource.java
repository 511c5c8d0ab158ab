/*
 * Wraps a non-null value as a Glide Resource with a fixed size of one and nothing to free on
 * recycle.
 */
package com.lorranex.resource;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.load.engine.Resource;

public class ValueResource<T> implements Resource<T> {
  protected final T value;

  public ValueResource(@NonNull T value) {
    // Throws at construction when value is null, so get never returns null.
    this.value = Preconditions.checkNotNull(value, "Argument must not be null");
  }

  @Override
  @NonNull
  public final Class<T> getResourceClass() {
    // Returns the runtime class of the value, which may be a subclass of T.
    @SuppressWarnings("unchecked")
    final Class<T> result = (Class<T>) value.getClass();
    return result;
  }

  @Override
  @NonNull
  public final T get() {
    return value;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @Override
  public final void recycle() {
    //do nothing.
  }
}
