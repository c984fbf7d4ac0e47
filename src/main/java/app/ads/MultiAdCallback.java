package app.ads;


import app.session.IapManager;
import ads.video.VideoAdCallbacks;

import Aa.CrashReporter;
import model.ButtonItem;
import app.habit.dialogs.IconGroupAdapter;
import app.habit.dialogs.IconPickerSheet;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.internal.ads.zzbsz;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import habittracker.todolist.tickit.daily.planner.feature.create.HabitIconAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class MultiAdCallback implements n4.s_2, n4.t_2, SuccessContinuation, k4.b_2.a_2, BaseQuickAdapter.OnItemClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiAdCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object a() {
        return ((i4.j_2) this.first).c.I((c4.j_2) this.second);
    }

    @Override
    public void j(n4.j_2 adValue) {
        switch (this.kind) {
            case 0: {
                DateRange dateRange = (DateRange) this.second;
                String adUnitId = dateRange.adUnitId;
                n4.m_2 baseAdView = dateRange.adView;
                String responseId = null;
                n4.v_2 responseInfo = baseAdView != null ? baseAdView.getResponseInfo() : null;
                if (responseInfo != null) {
                    responseId = responseInfo.a();
                }
                String placement = dateRange.placement;
                String tag = dateRange.tag;
                com.zjsoft.admob.AdmobUtils.logPaidEvent((Context) this.first, adValue, adUnitId, responseId, tag, placement);
                return;
            }
            default: {
                BillingResultHandler billingResultHandler = (BillingResultHandler) this.second;
                String adUnitId = billingResultHandler.adUnitId;
                zzbsz nativeAd = billingResultHandler.nativeAd;
                String responseId = null;
                n4.v_2 responseInfo = nativeAd != null ? nativeAd.getResponseInfo() : null;
                if (responseInfo != null) {
                    responseId = responseInfo.a();
                }
                String placement = billingResultHandler.placement;
                com.zjsoft.admob.AdmobUtils.logPaidEvent((Context) this.first, adValue, adUnitId, responseId, billingResultHandler.tag, placement);
                return;
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        IconGroupAdapter iconGroupAdapter = (IconGroupAdapter) this.first;
        Collection values = iconGroupAdapter.iconGroups.values();
        Ja.k_2.e(values, IapManager.decodeString("", ""));
        Iterator it = ((Iterable) values).iterator();
        while (it.hasNext()) {
            Object group = it.next();
            Ja.k_2.c(group);
            Iterator it2 = ((Iterable) group).iterator();
            while (it2.hasNext()) {
                ((ButtonItem) it2.next()).selected = false;
            }
        }
        HabitIconAdapter clickedAdapter = (HabitIconAdapter) this.second;
        clickedAdapter.selectedId = -1;
        Object item = clickedAdapter.getItem(position);
        ButtonItem iconItem = (ButtonItem) item;
        if (iconItem != null) {
            iconItem.selected = true;
        }
        Iterator it3 = ((ArrayList) iconGroupAdapter.adapters).iterator();
        while (it3.hasNext()) {
            HabitIconAdapter habitIconAdapter = (HabitIconAdapter) it3.next();
            habitIconAdapter.selectedId = -1;
            habitIconAdapter.notifyDataSetChanged();
        }
        IconPickerSheet iconPickerSheet = iconGroupAdapter.owner;
        if (iconPickerSheet != null) {
            iconPickerSheet.selectedIcon = iconItem;
        }
    }

    @Override
    public void onUserEarnedReward(H4.b_2 rewardItem) {
        CrashReporter crashReporter = CrashReporter.getInstance();
        StringBuilder builder = new StringBuilder();
        RewardedAdHolder rewardedAdHolder = (RewardedAdHolder) this.second;
        M0.s_2.j(builder, rewardedAdHolder.tag, ":onRewarded", crashReporter);
        VideoAdCallbacks rewardListener = rewardedAdHolder.listener;
        if (rewardListener != null) {
            rewardListener.onRewarded((Context) this.first);
        } else {
            Ja.k_2.k("listener");
            throw null;
        }
    }

    @Override
    public Task then(Object obj) {
        Task task;
        b7.d_2 cacheClient = (b7.d_2) this.first;
        com.google.firebase.remoteconfig.internal.b_2 container = (com.google.firebase.remoteconfig.internal.b_2) this.second;
        Void ignored = (Void) obj;
        synchronized (cacheClient) {
            cacheClient.c = Tasks.forResult(container);
        }
        task = Tasks.forResult(container);
        return task;
    }
}
