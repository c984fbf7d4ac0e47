/*
 * Resolves an autostart target by trying entries 1 to 5 of the inherited autostart map in order,
 * returning the first that isResolvable accepts. Entries 1 to 4 get a hint. Entry 4 also asks
 * PackageManager whether its component's package has a launch intent, and picks one of two hint
 * texts from the answer. Entry 5 has two gates: Build.DEVICE must appear in a JSON array nested
 * two objects deep in a file read through readJson, and a system XML file must hold the expected
 * value under the configured tag. Primary and battery targets are never offered.
 */
package app.settings;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import catalog.IntentCatalog;
import model.SettingsTarget;
import app.session.IapManager;
import app.util2.RomUtils;

import java.util.HashMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Autostart targets tried in order; the last one is offered only to devices
 * listed in a JSON configuration and confirmed by a system XML file.
 */
public final class ComponentFallbackProvider extends IntentCatalog implements VendorIntentProvider {

    /**
     * Tag name searched for in the XML file; the first child value of each matching element is
     * compared with configExpectedValue.
     */
    public static final String configTagName = IapManager.decodeString("", "");
    public static final String configExpectedValue = IapManager.decodeString("", "");


    @Override
    public final SettingsTarget getPrimaryIntent(Context context) {
        return null;
    }

    @Override
    public final SettingsTarget getAutoStartIntent(Context context) {
        // The one target object is filled by whichever candidate returns first; type code 1
        // matches every autostart getter here.
        SettingsTarget targetIntent = new SettingsTarget(1, (String) targetKey);

        Intent candidate1 = (Intent) ((HashMap) _mAutoStartMap).get(1);
        if (isResolvable(context, candidate1)) {
            targetIntent.variant = 1;
            targetIntent.hintResId = 2131558684;
            targetIntent.hintText = IapManager.decodeString("", "");
            targetIntent.intent = candidate1;
            candidate1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }

        // Entries 1 to 3 are handled alike except for the variant number, so the variant tells the
        // caller which map entry resolved.
        Intent candidate2 = (Intent) ((HashMap) _mAutoStartMap).get(2);
        if (isResolvable(context, candidate2)) {
            targetIntent.variant = 2;
            targetIntent.hintResId = 2131558684;
            targetIntent.hintText = IapManager.decodeString("", "");
            targetIntent.intent = candidate2;
            candidate2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }

        Intent candidate3 = (Intent) ((HashMap) _mAutoStartMap).get(3);
        if (isResolvable(context, candidate3)) {
            targetIntent.variant = 3;
            targetIntent.hintResId = 2131558684;
            targetIntent.hintText = IapManager.decodeString("", "");
            targetIntent.intent = candidate3;
            candidate3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }

        Intent candidate4 = (Intent) ((HashMap) _mAutoStartMap).get(4);

        // Stays false unless the lookup completes and finds no launch intent; a null component or
        // an exception leaves it false, which selects the second hint text.
        boolean hasNotFoundPackage = false;
        if (isResolvable(context, candidate4)) {
            if (candidate4 != null) {
                ComponentName componentName = candidate4.getComponent();
                if (componentName != null) {
                    try {
                        String packageName = componentName.getPackageName();
                        PackageManager packageManager = context.getPackageManager();

                        // Check whether the target package has a launcher entry
                        Intent launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                        Log.d((String) targetKey, IapManager.decodeString("", "") + launchIntent);
                        // getLaunchIntentForPackage returns null when the package has no
                        // launchable entry, so true here means none was found for the component's
                        // package.
                        hasNotFoundPackage = launchIntent == null;
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
            targetIntent.variant = 4;
            targetIntent.hintResId = 2131558684;
            // Example: a component whose package has no launcher activity sets the flag and gets
            // the first decoded hint text; a package with one gets the second.
            if (hasNotFoundPackage) {
                targetIntent.hintText = IapManager.decodeString("", "");
            } else {
                targetIntent.hintText = IapManager.decodeString("", "");
            }
            targetIntent.intent = candidate4;
            candidate4.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return targetIntent;
        }


        // Execution reaches this point only when entries 1 to 4 were all rejected; the checks that
        // follow guard entry 5 alone.
        String device = Build.DEVICE;

        // The device code must appear in the configured list
        boolean deviceListed = false;

        try {
            // A null result from readJson, any missing level of the nested configuration, or a
            // JSONException returns null at once, so entry 5 is never tried without a readable
            // device list.
            JSONObject AssetConfig = readJson(
                    context,
                    IapManager.decodeString("", "")
            );
            if (AssetConfig != null) {
                if (AssetConfig.has(IapManager.decodeString("", ""))) {
                    AssetConfig = AssetConfig.getJSONObject(IapManager.decodeString("", ""));
                    if (AssetConfig != null && AssetConfig.has(IapManager.decodeString("", ""))) {
                        AssetConfig = AssetConfig.getJSONObject(IapManager.decodeString("", ""));

                        if (AssetConfig != null && AssetConfig.has(IapManager.decodeString("", ""))) {
                            JSONArray deviceArray = AssetConfig.getJSONArray(IapManager.decodeString("", ""));
                            // The loop stops at the first exact, case-sensitive match with
                            // Build.DEVICE; an empty array leaves deviceListed false, and the
                            // method then returns null below.
                            if (deviceArray == null) return null;
                            else {
                                for (int i = 0; i < deviceArray.length(); i++) {
                                    String deviceCode = deviceArray.getString(i);
                                    if (deviceCode.equals(device)) {
                                        deviceListed = true;
                                        break;
                                    }
                                }
                            }
                        } else return null;
                    } else return null;
                } else return null;
            } else return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }


        if (deviceListed) {
            // The system XML file must contain the expected value under the configured tag
            boolean supported = false;
            try {
                // A missing file leaves supported false. Parse or I/O errors are caught and
                // printed, which also leaves it false, so any failure reading the XML suppresses
                // entry 5.
                java.io.File builder = new java.io.File(IapManager.decodeString("", ""));
                if (builder.exists()) {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    DocumentBuilder builder2 = factory.newDocumentBuilder();
                    Document doc = builder2.parse(builder);
                    Element element = doc.getDocumentElement();
                    NodeList tagNodes = element.getElementsByTagName(configTagName);
                    if (tagNodes != null) {
                        for (int i = 0; i < tagNodes.getLength(); i++) {
                            // Only the first child of each matching element is read; an element
                            // with no children is skipped, and a nested element as first child has
                            // a null node value.
                            Node childElement = tagNodes.item(i).getFirstChild();
                            if (childElement != null) {
                                String value = childElement.getNodeValue();
                                // Comparing constant-first means a null node value simply fails
                                // the match instead of throwing.
                                if (configExpectedValue.equals(value)) {
                                    supported = true;
                                    break;
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            if (!supported) return null;
        } else return null;

        // Entry 5 is looked up only after both gates pass; it gets a decoded string extra and a
        // Bundle holding this app's package name, and no hint is set on it.
        Intent candidate5 = (Intent) ((HashMap) _mAutoStartMap).get(5);
        if (isResolvable(context, candidate5)) {
            candidate5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            candidate5.putExtra(IapManager.decodeString("", ""), IapManager.decodeString("", ""));
            Bundle bundle =
                    new Bundle(1);
            bundle.putString(
                    IapManager.decodeString("", ""),
                    context.getPackageName()
            );
            candidate5.putExtra(IapManager.decodeString("", ""), bundle);
            targetIntent.variant = 5;
            targetIntent.intent = candidate5;
            return targetIntent;
        }

        return null;
    }

    @Override
    public final SettingsTarget getBatteryIntent(Context context) {
        return null;
    }

    @Override
    public final boolean isSupported(Context context) {

        // Supported only when the value returned by RomUtils.getBrowserPackage equals the decoded
        // string exactly; the getters above do not call this method themselves.
        String browserPackage = RomUtils.getBrowserPackage(context);
        if (browserPackage.equals(IapManager.decodeString("", ""))) return true;
        return false;
    }

    public ComponentFallbackProvider(Context context, String key) {
        super(context, key);
    }
}
