/*
 * Single-method contract turning a View and a Pair into a ViewResult.
 */
package app.ui.dialog;

import android.view.View;

import app.view.ViewResult;

import kotlin.Pair;

public interface ViewFactory {
    ViewResult create(View view, Pair pair);
}
