/*
 * Two static lookup tables, filled once when the class initialises, turn an enum constant's
 * ordinal into a case number from 1 to 10. One table is for EmailSetting and one is for
 * EmailNotificationType. Ordinals are read at run time, so the tables stay correct even if
 * constants are reordered. Any slot left unfilled stays 0.
 */
package app.notification.email;

import settings.EmailSetting;

public abstract class EmailPermissionSwitchMaps {
    /**
     * Case numbers for EmailSetting, from CaldeLixSummaries as 1 through MyListReminders as 10.
     */
    public static final int[] $SwitchMap$settings$EmailSetting;
    /**
     * Case numbers for EmailNotificationType, from INTRO_COURSE_SUMMARIES as 1 through PINNED as
     * 10.
     */
    public static final int[] $SwitchMap$app$notification$email$EmailNotificationType;

    static {
        // Sized by the enum's current constant count, so every ordinal is a valid index.
        int[] iArr = new int[EmailSetting.values().length];
        // Catching NoSuchFieldError lets initialisation continue if a named constant is absent at
        // run time; that slot then stays 0.
        try {
            iArr[EmailSetting.CaldeLixSummaries.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.Content.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.ProductEducation.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.Promotions.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.Quotes.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[EmailSetting.Moments.ordinal()] = 6;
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
        // The table is published only after all ten entries have been tried.
        $SwitchMap$settings$EmailSetting = iArr;
        // With the current declaration order, each constant's number here is its ordinal plus one;
        // for example, SHOP has ordinal 6 and number 7.
        int[] typeArr = new int[EmailNotificationType.values().length];
        try {
            typeArr[EmailNotificationType.INTRO_COURSE_SUMMARIES.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            typeArr[EmailNotificationType.CONTENT.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            typeArr[EmailNotificationType.PRODUCT_EDUCATION.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            typeArr[EmailNotificationType.PROMOTIONS.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            typeArr[EmailNotificationType.QUOTES.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            typeArr[EmailNotificationType.MOMENTS.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            typeArr[EmailNotificationType.SHOP.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        try {
            typeArr[EmailNotificationType.COMMUNITY.ordinal()] = 8;
        } catch (NoSuchFieldError unused) {
        }
        try {
            typeArr[EmailNotificationType.COLLABORATION.ordinal()] = 9;
        } catch (NoSuchFieldError unused) {
        }
        try {
            typeArr[EmailNotificationType.PINNED.ordinal()] = 10;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$notification$email$EmailNotificationType = typeArr;
    }
}
