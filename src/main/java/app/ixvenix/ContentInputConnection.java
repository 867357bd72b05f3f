/*
 * Wraps an InputConnection so that content an input method commits is routed to the listener's
 * session before it reaches the wrapped connection. commitContent turns the InputContentInfo into
 * ClipData and builds a content record with a builder chosen by API level. It then passes the
 * record to ContentCommitter.commit, and falls back to the wrapped connection only when that call
 * does not report it handled.
 */
package app.ixvenix;

import app.coroutines.action.ActionHandler;

import app.dispatch2.IdentityStorage;

import android.content.ClipData;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.input.InputSession;

import media.player.ApiBuilder;

import app.view2.ClipBuilder;
import app.view2.ContentCommitter;
import app.view2.ContentInfoBuilder;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ActionHandler listener;

    public ContentInputConnection(InputConnection inputConnection, ActionHandler actionHandler) {
        super(inputConnection, false);
        this.listener = actionHandler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // The info is held two wrappers deep, and every later read unwraps value twice to get it
        // back.
        IdentityStorage contentWrapper = inputContentInfo == null ? null : new IdentityStorage(4, new IdentityStorage(3, inputContentInfo));
        InputSession inputSession = (InputSession) this.listener.session;
        Bundle bundle;
        // Bit 1 is InputConnection.INPUT_CONTENT_GRANT_READ_URI_PERMISSION. The permission is
        // requested first; if that throws, the failure is logged and the content goes to the
        // wrapped connection unchanged.
        if ((flags & 1) != 0) {
            try {
                ((InputContentInfo) ((IdentityStorage) contentWrapper.value).value).requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return super.commitContent(inputContentInfo, flags, opts);
            }
            InputContentInfo inputContentInfo2 = (InputContentInfo) ((IdentityStorage) contentWrapper.value).value;
            // opts is copied rather than modified, and the copy also carries the info under the
            // androidx extra key. Without the flag, opts is passed as it is and may be null.
            bundle = opts == null ? new Bundle() : new Bundle(opts);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2);
        } else {
            bundle = opts;
        }
        InputContentInfo contentInfo = (InputContentInfo) ((IdentityStorage) contentWrapper.value).value;
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoBuilder builder;
        // API 31 and above use ApiBuilder; older releases set a ClipBuilder's fields directly.
        // Both use source 2.
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new ApiBuilder(clipData, 2);
        } else {
            ClipBuilder clipBuilder = new ClipBuilder();
            builder = clipBuilder;
            clipBuilder.clip = clipData;
            clipBuilder.source = 2;
        }
        builder.setLinkUri(contentInfo.getLinkUri());
        builder.setExtras(bundle);
        // A null result counts as handled and returns true. Any other result re-sends the original
        // arguments to the wrapped connection.
        if (ContentCommitter.commit(inputSession, builder.build()) == null) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
