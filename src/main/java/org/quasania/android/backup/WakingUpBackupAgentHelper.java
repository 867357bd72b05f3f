/*
 * Backup agent that registers a SharedPreferences helper for one preferences file and logs each
 * lifecycle step. onCreate adds the helper under a fixed key; onBackup and onRestore log and then
 * defer to BackupAgentHelper, which passes the data to the registered helpers.
 */
package org.quasania.android.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

import app.log.Logger2;

public final class WakingUpBackupAgentHelper extends BackupAgentHelper {

	@Override
	public final void onCreate() {
		super.onCreate();
		Logger2.INSTANCE.log( "Agent helper running" );
		SharedPreferencesBackupHelper lastOpenedHelper = new SharedPreferencesBackupHelper(
			this,
			KEY_PREFERENCES_BACKUP
		);
		// The helper has to be registered in onCreate, before backup or restore runs, because the
		// base class dispatches only to helpers added by then.
		addHelper( KEY_BACKUP_LAST_OPENED, lastOpenedHelper );
	}

	@Override
	public final void onBackup( ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState ) throws
		IOException {
		Logger2.INSTANCE.log( "Agent helper backing up data" );
		// The base call does the real backup through the registered helper; without it the log
		// line would be the only effect.
		super.onBackup( oldState, data, newState );
	}


	@Override
	public final void onRestore( BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState ) throws
		IOException {
		Logger2.INSTANCE.log( "Agent helper restoring data" );
		// Restore also goes through the base class, which hands each entry to the helper
		// registered under its key.
		super.onRestore( data, appVersionCode, newState );
	}


	// The name of the SharedPreferences file
	public final String KEY_PREFERENCES_BACKUP = "backupPreferences";

	// A key to uniquely identify the set of backup data
	public final String KEY_BACKUP_LAST_OPENED = "last_time_app_opened";
}
