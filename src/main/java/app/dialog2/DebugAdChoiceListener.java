/*
 * Handles a tick in the debug multi-choice dialog for one ad setting. It records the new state in
 * the shared checked array and rebuilds a comma-separated string from the labels whose boxes are
 * ticked. For each of four item ids it stores that string both in an AdHelper static field and in
 * a DebugPrefs preference. It then recomputes the item's summary through
 * DebugAdActivity.joinSelected and hands the item back to the activity's ContainerView so the row
 * is redrawn. The checked and labels arrays must be parallel, since each index of one is read
 * against the other.
 */
package app.dialog2;

import app.session.IapManager;

import android.content.DialogInterface;

import com.cytevex.widget.setting.view.ContainerView;

import habittracker.todolist.tickit.daily.planner.feature.debug.DebugAdActivity;

import setting.AdItem;

import app.debug.DebugPrefs;

import app.ads2.AdHelper;

import app.settings.AdSlot;

public final class DebugAdChoiceListener implements DialogInterface.OnMultiChoiceClickListener
{
   public final boolean[] checked;
   public final String[] labels;
   public final DebugAdActivity activity;
   public final int itemId;

   public DebugAdChoiceListener(final boolean[] checked, final String[] labels, final DebugAdActivity activity, final int itemId)
   {
      this.checked = checked;
      this.labels = labels;
      this.activity = activity;
      this.itemId = itemId;
   }

   @Override
   public final void onClick(final DialogInterface dialog, final int which, final boolean isChecked)
   {
      final DebugAdActivity activity = this.activity;
      // The array is the one the dialog was built from, so this write keeps later clicks and the
      // loop below in step; which must be a valid index into both arrays.
      checked[which] = isChecked;

      // Joins the checked labels into one setting value
      final StringBuilder sb = new StringBuilder();
      sb.append(IapManager.decodeString("", ""));

      final String[] labels = this.labels;
      final int length = labels.length;
      for(int i = 0; i < length; i++)
      {
         if(this.checked[i])
         {
            sb.append(labels[i]).append(IapManager.decodeString("", ""));
         }
      }

      // Drops one trailing comma so the last selected label is not followed by a separator.
      if(sb.length() > 0 && sb.charAt(sb.length() - 1) == ',')
         sb.deleteCharAt(sb.length() - 1);

      sb.append(IapManager.decodeString("", ""));

      final ContainerView containerView = activity.getBinding().containerView;
      final int id = this.itemId;
      // containerView.a looks up the row for this id; the cast below assumes that row is an
      // AdItem.
      final AdSlot slot = containerView.a(id);

      final AdItem adItem = (AdItem)slot;

      // Each of the four ids updates its own AdHelper field and DebugPrefs entry; any other id
      // skips storage and the summary update, but the row is still written back below.
      if(id == 0x7f0a0158)
      {
         AdHelper.promoAdUnit = sb.toString();
         final String value = AdHelper.promoAdUnit;
         DebugPrefs.promoAdUnitPref.setValue(DebugPrefs.INSTANCE, DebugPrefs.properties[0x6], value);
         adItem.summary = DebugAdActivity.joinSelected(AdHelper.nativeAdUnitIds, AdHelper.bannerAdEnabled);
      }
      else if(id == 0x7f0a0157)
      {
         AdHelper.splashAdUnit = sb.toString();
         final String value = AdHelper.splashAdUnit;
         DebugPrefs.splashAdUnitPref.setValue(DebugPrefs.INSTANCE, DebugPrefs.properties[0x7], value);
         adItem.summary = DebugAdActivity.joinSelected(AdHelper.interstitialAdUnitIds, AdHelper.rewardAdEnabled);
      }
      else if(id == 0x7f0a0159)
      {
         AdHelper.rewardFailedAdUnit = sb.toString();
         final String value = AdHelper.rewardFailedAdUnit;
         DebugPrefs.rewardFailedAdUnitPref.setValue(DebugPrefs.INSTANCE, DebugPrefs.properties[0x8], value);
         adItem.summary = DebugAdActivity.joinSelected(AdHelper.splashAdUnitIds, AdHelper.videoAdEnabled);
      }
      else if(id == 0x7f0a015b)
      {
         AdHelper.videoAdUnit = sb.toString();
         final String value = AdHelper.videoAdUnit;
         DebugPrefs.videoAdUnitPref.setValue(DebugPrefs.INSTANCE, DebugPrefs.properties[0x9], value);
         adItem.summary = DebugAdActivity.joinSelected(AdHelper.exitAdUnitIds, AdHelper.detailAdEnabled);
      }

      // Writes the item with its new summary back under the same id.
      activity.getBinding().containerView.c(id, (AdSlot)adItem);
   }
}
