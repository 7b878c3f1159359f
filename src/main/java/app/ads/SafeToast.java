/*
 * Wraps a Toast so that it is only created on the main thread. Calls from other threads get an
 * empty instance whose show does nothing. show displays the toast at most once, because it drops
 * the reference afterwards.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

public class SafeToast {

    private Toast toast = null;

    public SafeToast(){

    }
    public static SafeToast makeToast(Context context, String text, int duration){

        if (Looper.getMainLooper() == Looper.myLooper()){
            return new SafeToast(Toast.makeText(context, text, duration));

        }
        return new SafeToast();

    }


    public SafeToast( Toast toast){
        this.toast = toast;

    }

    public void show(){
        if (toast != null){
            toast.show();
            toast = null;
        }

    }
}
