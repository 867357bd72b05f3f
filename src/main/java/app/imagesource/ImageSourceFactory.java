/*
 * Turns an image source into a y_2 request, and the source type is picked by a fixed integer kind.
 * The source can be a Uri, a File path, a ContentLists entry, an Android resource id or, by
 * default, a plain string. Only the resource-id case reads the platform argument.
 */
package app.imagesource;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import ge.o_2;
import ge.y_2;

import java.io.File;

import s20.ContentLists;

import we.Platform;

public final class ImageSourceFactory {
	 public final int kind;

    public ImageSourceFactory(final int kind) {
        this.kind = kind;
    }

    /**
     * lhs must have the type that kind expects, or the cast throws ClassCastException. The default
     * branch casts to String.
     */
    public final y_2 toRequest(Object lhs,Platform platform) {

        switch (kind){
            case 0:
                return o_2.j(((Uri)lhs).toString());

            case 1:
                File f = (File)lhs;

                return o_2.a(f.getPath());

            case 2:
                return o_2.a(((ContentLists)lhs).a.A());


            case 3:
                // Accepts any Number and truncates it to int, so 5L and 5.0 both give resource 5.
                int id = ((Number)lhs).intValue();

                Context context = platform.a;


                // An id that this app's Resources do not know returns null instead of a request.
                try {
                    // Checks if android resource name exists
                    String s = context.getResources().getResourceEntryName(id);

                    if(s==null)return null;



                } catch (Resources.NotFoundException e) {
                    return null;
                }

                String packageName = context.getPackageName();

                String s4 = new StringBuilder().append("android.resource://")
                        .append(packageName).append("/")
                        .append(id)
                        .toString();

                return o_2.j(s4);

            default:
                return o_2.j((String)lhs);


        }


    }
}
