/*
 * Hosts a Compose screen for a web page that needs a token: it reads the url and token extras from
 * the launching Intent and closes at once if either is missing. Otherwise it builds
 * AuthenticatedWebViewContent from both values and an optional style-injection flag, and sets it
 * as the activity's content.
 */
package org.quasania.android.activity;

import android.os.Bundle;

import app.ui.base.BaseActivity;

import androidx.activity.compose.ComponentActivityKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import webview.AuthenticatedWebViewContent;

public final class AuthenticatedWebViewActivity extends BaseActivity {

	@Override
	public final void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		String url = getIntent().getStringExtra( "url" );
		// Finishing before setContent means no UI is ever built for an incomplete Intent.
		if( url == null ) {
			finish();
			return;
		}

		String accessToken = getIntent().getStringExtra( "token" );
		if( accessToken == null ) {
			finish();
			return;
		}

		// Defaults to false when the Intent does not carry this extra.
		boolean injectWebviewStyles = getIntent().getBooleanExtra( "inject_webview_styles", false );

		AuthenticatedWebViewContent content = new AuthenticatedWebViewContent( url, accessToken, injectWebviewStyles, this, 0 );
		ComponentActivityKt.setContent( this, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambdaInstance( -1892210784, true, content ) );
	}

	public static final int $stable = 0;
}
