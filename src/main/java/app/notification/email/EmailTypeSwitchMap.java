/*
 * A single static table, filled at class initialisation, maps an EmailSetting ordinal to a case
 * number from 1 to 10, with 0 for any constant not found.
 */
package app.notification.email;

import settings.EmailSetting;

public abstract class EmailTypeSwitchMap {
    public static final int[] $SwitchMap$settings$EmailSetting;

    static {
        // This numbering differs from the EmailSetting table in EmailPermissionSwitchMaps. Content
        // is 6 here but 2 there, and ProductEducation through Moments each sit one lower. Each
        // table therefore suits only the code written against it.
        int[] iArr = new int[EmailSetting.values().length];
        try {
            iArr[EmailSetting.CaldeLixSummaries.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.ProductEducation.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.Promotions.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.Quotes.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.Moments.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.Content.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.Shop.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.Community.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.Collaboration.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.MyListReminders.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$settings$EmailSetting = iArr;
    }
}
