/*
 * Implements one-argument callbacks for several screens, choosing the behavior from an integer
 * kind and casting the stored target and the incoming value to the types that kind expects. Every
 * branch returns Unit.INSTANCE except kind 2, which returns whatever DeferredAction.perform
 * returns. The longest branch starts a purchase: it checks a debug override, picks a product id,
 * checks the network and cached product details, builds flow parameters and hands them to the
 * billing client wrapper, reporting each failure through the Day callback. Other branches save a
 * time of day, record consent, start sign-in, open editors or pickers, or delete a note on the IO
 * dispatcher.
 */
package app.handler;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Dispatchers;
import coroutines.ContextSwitcher;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.android.billing.data.SkuDetail;
import java.util.Objects;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitCreateActivity;
import habittracker.todolist.tickit.daily.planner.feature.create.HabitEditActivity;
import habittracker.todolist.tickit.daily.planner.feature.history.NoteDetailsActivity;
import habittracker.todolist.tickit.daily.planner.feature.main.SplashActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.IAPActivity;
import habittracker.todolist.tickit.daily.planner.feature.me.TimeOfDayActivity;
import habittracker.todolist.tickit.daily.planner.habitdata.model.HabitNote;
import habittracker.todolist.tickit.daily.planner.widget.ButtonLayout;
import habittracker.todolist.tickit.daily.planner.widget.TimerInterruptedPop;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.DeferredAction;
import app.analytics.AnalyticsHub;
import app.ads2.AdHelper;
import app.callbacks.MultiDispatcherHelpers;
import app.crashreport.DateUtils;
import app.habit.dialogs.ColorPickerViewModel;
import app.habit.dialogs.HabitEditViewModel;
import app.habit.dialogs.IconPickerSheet;
import app.history.habitdetail.DeleteNoteCoroutine;
import app.history.habitdetail.NoteDetailViewModel;
import app.session.IapManager;
import app.support.BillingSession;
import app.ui.AccountDialog;
import app.ui.TimeValue;
import kotlin.Unit;
import billing.BillingManager;
import app.billing.PurchaseLists;
import errors.BillingError;
import kotlin.jvm.functions.Function1;
import billing.BillingClientWrapper;
import iap.LaunchFlowTask;
import settings.LaunchTimer;
import listener.PurchaseListener;
import logging.Logger;
import login.LoginType;
import app.prefs.PreferenceDelegate;
import prefs.CounterPrefs;
import purchase.FlowParams;
import purchase.ProductInfo;
import kotlin.reflect.KProperty;
import remote.RemoteFlags;
import kotlin.jvm.internal.Intrinsics;
import app.debug.DebugPrefs;
import Aa.CrashReporter;

/**
 * Implementing Function1 lets this object be passed wherever a one-argument Kotlin lambda is
 * expected; kind and target play the role of the lambda's captured state.
 */
public final class DispatchAction implements Function1{
    /**
     * Picks the invoke branch; values without their own case reach the default note-deletion
     * branch.
     */
    public final int kind;
    /**
     * Typed Object, so each branch casts it; a target that does not match kind throws
     * ClassCastException.
     */
    public final Object target;

    public DispatchAction(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value){
        switch(kind){
            case 0: {
                // The tapped card is used only for the non-null check below.
                CardView view = (CardView)(Object)value;
                IAPActivity activity = (IAPActivity)(Object)target;
                KProperty<Object>[] delegates = IAPActivity.delegates;
                Intrinsics.checkNotNullParameter(view, IapManager.decodeString("", ""));
                DebugPrefs pref = DebugPrefs.INSTANCE;
                pref.getClass();
                KProperty<Object>[] props = DebugPrefs.delegatedProperties;
                // Indexes 3 and 2 pick the property metadata handed to the DebugPrefs delegates
                // and must match the delegate order declared there.
                KProperty<Object> prop = props[3];
                Unit al;
                // With this flag set the purchase is marked as done without starting billing
                if (((Boolean)DebugPrefs.debugPurchasePref.getValue(pref, prop)).booleanValue()) {
                    KProperty<Object> p = props[2];
                    // Marks the debug purchase as owned, returns RESULT_OK (-1) to the caller and
                    // closes the screen, then logs the product id.
                    DebugPrefs.purchasedPref.setValue(pref, p, true);
                    activity.setResult(-1);
                    activity.finish();
                    AnalyticsHub.AnalyticsLogger.getInstance().log(IapManager.decodeString("", ""), activity.productId);
                    al = Unit.INSTANCE;
                } else {
                    BillingSession.instance.getClass();
                    // Subscribed users get the first id from the secondary list, others the first
                    // from the primary list; an empty list makes get(0) throw
                    // IndexOutOfBoundsException.
                    List list = (BillingSession.subscribed? PurchaseLists.secondary : PurchaseLists.primary);
                    String productId = (String)list.get(0);
                    BillingManager.INSTANCE.prepare();
                    String oid = activity.oid;
                    String mid = activity.mid;
                    // Receives the outcome of this attempt; the failures below report code 1 for
                    // no network, 2 for missing product details and 4 for an exception.
                    Day day = new Day(activity, productId);
                    Intrinsics.checkNotNullParameter(productId, "");
                    Intrinsics.checkNotNullParameter(oid, "");
                    Intrinsics.checkNotNullParameter(mid, "");
                    // With no network the attempt stops here and billing is never contacted.
                    if(!CrashReporter.isNetworkAvailable(activity)){
                        Log.d("IapManager", "net error");
                        day.onFailure(new BillingError(1, "iap network error"));
                    }else{
                        // Product details must already be cached in RemoteFlags.skuDetails under
                        // this id; a miss ends the attempt.
                        SkuDetail flag = RemoteFlags.skuDetails.get(productId);
                        if(flag == null){
                            Log.d("IapManager", "makePurchase stop, skuDetails is null, try again later");
                            day.onFailure(new BillingError(2, "makePurchase stop, skuDetails is null, try again later"));
                        }else{
                            try{
                                // A token derived from the product details; when non-empty it
                                // replaces any one-time offer token set just below.
                                String value1 = BillingManager.getOfferToken(flag.getProductDetails());
                                ArrayList list1 = new ArrayList();
                                FlowParams.ProductParams.Builder value2 = new FlowParams.ProductParams.Builder();
                                ProductInfo productDetails = flag.getProductDetails();
                                value2.product = productDetails;
                                // A one-time offer token, when present and non-null, is the
                                // default token.
                                if(productDetails.getOneTimeOffer() != null){
                                    productDetails.getOneTimeOffer().getClass();
                                    String offerToken = productDetails.getOneTimeOffer().offerToken;
                                    if(offerToken != null){
                                        value2.offerToken = offerToken;
                                    }
                                }
                                FlowParams.ProductParams params;
                                // Both branches build the same params; only this one first
                                // replaces offerToken with the derived token, otherwise the
                                // one-time token or none is kept.
                                if(value1.length() > 0){
                                    if(TextUtils.isEmpty(value1)){
                                        throw new IllegalArgumentException("offerToken can not be empty");
                                    }
                                    value2.offerToken = value1;
                                    Objects.requireNonNull((Object)value2.product, "ProductDetails is required for constructing ProductDetailsParams.");
                                    // Subscription products need an offer token; a null token
                                    // throws NullPointerException with this message, which the
                                    // catch below reports as code 4.
                                    if(value2.product.subscriptionOffers != null){
                                        Objects.requireNonNull((Object)value2.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                                    }
                                    params = new FlowParams.ProductParams(value2);
                                }else{
                                    Objects.requireNonNull((Object)value2.product, "ProductDetails is required for constructing ProductDetailsParams.");
                                    if(value2.product.subscriptionOffers != null){
                                        Objects.requireNonNull((Object)value2.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                                    }
                                    params = new FlowParams.ProductParams(value2);
                                }
                                list1.add(params);
                                BillingClientWrapper s = BillingClientWrapper.getInstance();
                                PurchaseListener listener = new PurchaseListener(flag, day);
                                // The listener swap and the queued launch happen under the
                                // wrapper's lock, so other code synchronizing on the same wrapper
                                // cannot interleave between them.
                                synchronized(s){
                                    Context context = activity.getApplicationContext();
                                    BillingClientWrapper.logStep(context, "startBilling");
                                    s.listener = listener;
                                    // runWhenReady receives the launch task carrying the product
                                    // params, both ids, the application context, the activity and
                                    // the listener.
                                    s.runWhenReady(context, new LaunchFlowTask(s, list1, oid, context, mid, activity, listener));
                                }
                            }catch(Exception exception){
                                exception.printStackTrace();
                                Log.d("IapManager", "makePurchase startBilling exception");
                                day.onFailure(new BillingError(4, "makePurchase startBilling exception"));
                            }
                        }
                    }
                    al = Unit.INSTANCE;
                }
                return al;
            }

            case 1: {
                TimeValue time = (TimeValue)(Object)value;
                TimeOfDayActivity activity = (TimeOfDayActivity)(Object)target;
                KProperty<Object>[] delegates1 = TimeOfDayActivity.propertyDelegates;
                Intrinsics.checkNotNullParameter(time, IapManager.decodeString("", ""));
                CounterPrefs pref = CounterPrefs.INSTANCE;
                // shouldSave becomes true only when the picked time differs from the stored one,
                // for example stored 21:00 and picked 21:30 sets it, while picking 21:00 again
                // leaves it as it was.
                if(pref.getHour() != time.hour || pref.getMinute() != time.minute){
                    activity.shouldSave = true;
                }
                int hour = time.hour;
                KProperty<Object>[] props1 = CounterPrefs.delegatedProperties;
                // The comparison above must run before these writes, since afterwards the stored
                // time would always equal the picked one.
                PreferenceDelegate h = CounterPrefs.eveningHourPref;
                KProperty<Object> prop1 = props1[6];
                h.setValue(pref, prop1, hour);
                KProperty<Object> prop2 = props1[7];
                int minute = time.minute;

                CounterPrefs.minutePref.setValue(pref, prop2, minute);
                // Refreshed after both writes so the views show the stored time.
                activity.updateTimeViews();
                return Unit.INSTANCE;
            }

            case 2:
                Intrinsics.checkNotNullParameter(value, "");
                // The argument is only null-checked, and perform's result goes back to the caller
                // unchanged.
                return ((DeferredAction)(Object)target).perform();

            case 4: {
                View view3 = (View)(Object)value;
                AccountDialog acc = (AccountDialog)(Object)target;
                Intrinsics.checkNotNullParameter(view3, IapManager.decodeString("", ""));
                LoginType j = LoginType.GOOGLE;
                // Any non-null view starts sign-in with the GOOGLE login type.
                acc.signIn(j);
                return Unit.INSTANCE;
            }

            case 5: {
                Button btn = (Button)(Object)value;
                Intrinsics.checkNotNullParameter(btn, IapManager.decodeString("", ""));
                ((TimerInterruptedPop)(Object)target).handleAction();
                return Unit.INSTANCE;
            }

            case 6: {
                boolean isConsent = ((Boolean)(Object)value).booleanValue();
                // The consent callback's outer field gives the splash activity.
                SplashActivity activity3 = ((SplashActivity.ConsentCallback)(Object)target).outer;
                KProperty<Object>[] delegates3;
                String event;
                // Consent true only logs an event and does not navigate here; consent false goes
                // straight to the next screen.
                if(isConsent){
                    event = IapManager.decodeString("", "");
                    AdHelper.INSTANCE.getClass();
                    // Elapsed time is converted to seconds with a fraction before formatting, for
                    // example 2500 ms since LaunchTimer.startTime gives 2.5.
                    String region = AdHelper.getAdRegion(activity3) + "&main&" + DateUtils.format((System.currentTimeMillis() - LaunchTimer.startTime) / 1000.0);
                    Intrinsics.checkNotNullParameter(region, "value");
                    Logger.log(MultiDispatcherHelpers.concatFour("event = ", event, " - ", region));
                    IapManager.logItemSelection(activity3, event, region);
                }else{
                    delegates3 = SplashActivity.bindingProperties;
                    activity3.navigateNext();
                }
                return Unit.INSTANCE;
            }

            case 7: {
                ButtonLayout layout = (ButtonLayout)(Object)value;
                KProperty<Object>[] delegates5 = HabitCreateActivity.delegates;
                Intrinsics.checkNotNullParameter(layout, IapManager.decodeString("", ""));
                HabitCreateActivity activity5 = (HabitCreateActivity)(Object)target;
                Intent intent2 = new Intent(activity5, HabitEditActivity.class);
                intent2.putExtra(IapManager.decodeString("", ""), ((ColorPickerViewModel)activity5.getViewModel()).selectedColorLive.getValue());
                intent2.putExtra(IapManager.decodeString("", ""), activity5.startTime);
                // Opens the edit screen with the selected color and start time as extras; request
                // code 100 marks the result when it comes back.
                activity5.startActivityForResult(intent2, 100);
                return Unit.INSTANCE;
            }

            case 8: {
                ImageView imgview = (ImageView)(Object)value;
                KProperty<Object>[] delegates6 = HabitEditActivity.delegates;
                Intrinsics.checkNotNullParameter(imgview, IapManager.decodeString("", ""));
                HabitEditActivity activity6 = (HabitEditActivity)(Object)target;
                Integer iconId = ((HabitEditViewModel)activity6.getViewModel()).iconId.getValue();
                Integer iconColor;
                // A missing icon id defaults to -1 and a missing background id to 0 before they
                // reach the sheet.
                IconPickerSheet sheet = new IconPickerSheet(activity6,
                    iconId != null ? iconId.intValue() : -1,
                    ((HabitEditViewModel)activity6.getViewModel()).iconType,
                    (iconColor = ((HabitEditViewModel)activity6.getViewModel()).backgroundId.getValue()) != null ? iconColor.intValue() : 0);
                sheet.show();
                return Unit.INSTANCE;
            }

            default: {
                HabitNote note = (HabitNote)(Object)value;
                KProperty<Object>[] delegates7 = NoteDetailsActivity.delegates;
                Intrinsics.checkNotNullParameter(note, IapManager.decodeString("", ""));
                NoteDetailsActivity activity7 = (NoteDetailsActivity)(Object)target;
                NoteDetailViewModel vm = (NoteDetailViewModel)activity7.getViewModel();
                long noteId = activity7.noteId;
                DeleteNoteCoroutine del = new DeleteNoteCoroutine(note, vm, noteId);
                // Deletion runs in the view-model scope on the IO dispatcher with the note, the
                // view model and the activity's note id.
                ContextSwitcher.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), del::run);
                return Unit.INSTANCE;
            }
        }
    }
}
