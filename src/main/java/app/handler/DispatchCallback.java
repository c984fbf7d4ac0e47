/*
 * Provides one-argument callbacks for two toolbars, a journey join button and medal taps, selected
 * by the integer kind. Each branch null-checks its argument, casts target to the screen it expects
 * and returns Unit.INSTANCE. The join branch picks between a purchase screen and the join screen
 * using a debug purchase flag, two remote flags and stored purchase state. The medal branch builds
 * a dialog and fills its title and icon, plus a date and an animation for reached medals, then
 * wires the close view and shows it.
 */
package app.handler;

import kotlin.reflect.KProperty;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import habittracker.todolist.tickit.daily.planner.feature.guide.NewUserGuideActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.MedalFragment;
import habittracker.todolist.tickit.daily.planner.feature.me.IAPActivity;
import habittracker.todolist.tickit.daily.planner.journey.ui.JoinRiteActivity;
import habittracker.todolist.tickit.daily.planner.journey.ui.JourneyIntroduceActivity;
import habittracker.todolist.tickit.daily.planner.utils.MedalResUtils;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.zcy.pudding.Choco;
import app.support.MedalRecord;
import app.ui.MedalDialog;
import app.callbacks.ClickDispatcher;
import app.crashreport.DateUtils;
import app.session.IapManager;
import util.DensityUtil;
import app.locale.Languages;
import remote.RemoteFlags;
import app.debug.DebugPrefs;
import prefs.CounterPrefs;

/**
 * Implementing Function1 lets this object be passed as a one-argument Kotlin lambda, with kind
 * choosing the body and target supplying its state.
 */
public final class DispatchCallback implements Function1{
    public final int kind;
    /**
     * Typed Object and cast in each branch; a target that does not match kind throws
     * ClassCastException.
     */
    public final Object target;

    public DispatchCallback(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object val){
        switch(kind){
            case 0: {
                Choco tool = (Choco)(Object)val;
                Intrinsics.checkNotNullParameter(tool, IapManager.decodeString("", ""));
                tool.showCloseIcon();
                Object[] args = {""};
                IAPActivity act = (IAPActivity)(Object)target;
                // The title comes from a string resource formatted with a single empty-string
                // argument.
                String title = act.getString(2131887086, args);
                Intrinsics.checkNotNullExpressionValue(title, IapManager.decodeString("", ""));
                tool.setTitle(title);
                return Unit.INSTANCE;
            }

            case 1: {
                MaterialButton btn = (MaterialButton)(Object)val;
                KProperty<Object>[] delegates3 = JourneyIntroduceActivity.bindingProperties;
                Intrinsics.checkNotNullParameter(btn, IapManager.decodeString("", ""));
                DebugPrefs pref = DebugPrefs.INSTANCE;
                pref.getClass();
                // Index 2 selects the purchased flag; when it is true the purchase checks are
                // skipped and the journey is joined directly.
                var val0 = (Boolean)DebugPrefs.purchasedPref.getValue(pref, DebugPrefs.delegatedProperties[2]);
                JourneyIntroduceActivity act3 = (JourneyIntroduceActivity)(Object)target;
                if(!val0.booleanValue()){
                    boolean val1 = RemoteFlags.isEnabled(IapManager.decodeString("", ""));
                    // The purchase screen is shown only when both remote flags are on and
                    // CounterPrefs reports no purchase; any false condition falls through to the
                    // join screen.
                    if(val1 && RemoteFlags.isEnabled(IapManager.decodeString("", "")) && !CounterPrefs.hasPurchased()){
                        // Both flags on: open the other screen instead of joining directly
                        try{
                            // The target activity class comes from DensityUtil.iapActivity as a
                            // raw Class; if building or starting the intent throws, the error is
                            // printed and no screen opens.
                            Intent intent2 = new Intent(act3, (Class)DensityUtil.iapActivity);
                            intent2.putExtra(IapManager.decodeString("", ""), IapManager.decodeString("", ""));
                            intent2.putExtra(IapManager.decodeString("", ""), "" + act3.getJourneyId());
                            // Request code 1002 keeps this result apart from the join screen's
                            // 1000.
                            act3.startActivityForResult(intent2, 1002);
                            return Unit.INSTANCE;
                        }catch(Exception ex){
                            ex.printStackTrace();
                            return Unit.INSTANCE;
                        }
                    }
                }
                Intent intent = new Intent(act3, JoinRiteActivity.class);
                intent.putExtra(IapManager.decodeString("", ""), act3.getJourneyId());
                intent.putExtra(IapManager.decodeString("", ""), 0);
                act3.startActivityForResult(intent, 1000);
                // Joining also logs a selection whose value is the journey id and the current
                // locale joined by ->.
                IapManager.logItemSelection(act3, IapManager.decodeString("", ""), "" + act3.getJourneyId() + "->" + Languages.currentLocale);
                return Unit.INSTANCE;
            }

            case 2: {
                Choco toolBar = (Choco)(Object)val;
                KProperty<Object>[] delegates2 = NewUserGuideActivity.propertyDelegates;
                Intrinsics.checkNotNullParameter(toolBar, IapManager.decodeString("", ""));
                // Shows a back icon, unlike the close icon used by kind 0.
                toolBar.showBackIcon();
                NewUserGuideActivity gui = (NewUserGuideActivity)(Object)target;
                var title2 = gui.getString(2131886109);
                Intrinsics.checkNotNullExpressionValue(title2, IapManager.decodeString("", ""));
                toolBar.setTitle(title2);
                return Unit.INSTANCE;
            }

            default: {
                MedalRecord record = (MedalRecord)(Object)val;
                Intrinsics.checkNotNullParameter(record, IapManager.decodeString("", ""));
                MedalFragment frag = (MedalFragment)(Object)target;
                Context context = frag.requireActivity();
                Intrinsics.checkNotNullParameter(context, IapManager.decodeString("", ""));
                IapManager.decodeString("", "");
                MedalDialog dialog = new MedalDialog(context, 2131951879);
                View layoutView = LayoutInflater.from(context).inflate(2131558504, null);
                Intrinsics.checkNotNull(layoutView);
                // The dialog fields read below are checked after this call; any still null ends in
                // an uninitialized-property exception.
                dialog.bindViews(layoutView);
                MedalDialog.Style val3;
                // Reached medals get the REACHED style, all others LOCKED.
                if(record.isReach()){
                    val3 = MedalDialog.Style.REACHED;
                }else{
                    val3 = MedalDialog.Style.LOCKED;
                }
                dialog.applyStyle(val3);
                View view = dialog.rootLayout;
                if(view != null){
                    // Clears the root layout's background before the content is filled.
                    view.setBackground(null);
                    TextView txt = dialog.titleView;
                    if(txt != null){
                        txt.setText(MedalResUtils.getName(context, record));
                        ImageView img = dialog.medalImage;
                        if(img != null){
                            img.setImageResource(MedalResUtils.getIconRes(record));
                            // Only reached medals get a date and an animation; locked ones go
                            // straight to the close view.
                            if(record.isReach()){
                                TextView txt2 = dialog.dateView;
                                if(txt2 != null){
                                    // The formatted record.time is inserted as the single argument
                                    // of a format string resource.
                                    txt2.setText(context.getString(2131886793, DateUtils.formatDate(record.time)));
                                    // medalImage is read again before animating, so the null check
                                    // covers the field's current value.
                                    img = dialog.medalImage;
                                    if(img != null){
                                        dialog.animateMedal(img);
                                    }else{
                                        // This call always throws, so the throw null after it,
                                        // like those in the other else branches, is never reached.
                                        Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                                        throw null;
                                    }
                                }else{
                                    Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                                    throw null;
                                }
                            }
                            View close = dialog.closeView;
                            if(close != null){
                                // The close view gets a ClickDispatcher of kind 9 bound to this
                                // dialog.
                                close.setOnClickListener(new ClickDispatcher(dialog, 9));
                                // The content view is set only after every field is filled and
                                // checked, then the dialog is shown.
                                dialog.setContentView(layoutView);
                                dialog.show();
                                return Unit.INSTANCE;
                            }else{
                                Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                                throw null;
                            }
                        }else{
                            Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                            throw null;
                        }
                    }else{
                        Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                        throw null;
                    }
                }else{
                    Intrinsics.throwUninitializedPropertyAccessException(IapManager.decodeString("", ""));
                    throw null;
                }
            }
        }
    }
}
