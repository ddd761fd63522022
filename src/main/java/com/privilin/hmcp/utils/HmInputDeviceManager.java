/*
 * Tracks which game controllers are connected and gives each a small slot index, counted
 * separately for PlayStation-vendor pads and for every other pad. Pads are found either by a full
 * rescan in initGamePadDevices or by the system input-device listener installed by
 * registGamePadListener. Both paths share the static maps mGamePads, usedIndicesPS and
 * usedIndicesXbox, so a slot is reused only after it is freed. Per-device controller state kept in
 * mJoySticks is updated from key and motion events, and the slot plus vendor bucket select a pad
 * for vibration. A static table turns platform key codes into protocol input ops.
 */
package com.privilin.hmcp.utils;

import android.content.Context;
import android.hardware.input.InputManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.InputDevice;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.annotation.RequiresApi;

import com.privilin.hmcp.Constants;
import com.privilin.hmcp.beans.InputDeviceInfo;
import com.privilin.hmcp.beans.JoyStickBean;
import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.proto.GSSDK;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * All state is static and shared by every caller, so the maps below describe the whole process,
 * not one instance.
 */
public class HmInputDeviceManager {
    static private String TAG = "HmInputDeviceManager";
    private static InputManager.InputDeviceListener inputDeviceListener;
    private static final String  VIBRATOR_TAG = TAG + "_VIBRATOR";
    private final static int JOYSTICK_CHECK_DELAY_MS = 100;
    /**
     * Pads currently tracked, mapped to their slot index within their vendor bucket.
     */
    private static HashMap<InputDeviceInfo, Integer> mGamePads = new HashMap<>();
    /**
     * Snapshot of mGamePads taken during initGamePadDevices so existing pads can keep their slot
     * across a rescan.
     */
    private static HashMap<InputDeviceInfo, Integer> mHistoryGamePads = new HashMap<>();
    /**
     * Platform key code to protocol op; filled once by the static block at the end of the class.
     */
    private static Map<Integer,GSSDK.OneInputOPData.InputOP> keyBoardMaps = new HashMap<>();
    /**
     * Slot indices already taken by pads whose vendor id is in the PS vendor set; usedIndicesXbox
     * holds the slots of all other pads.
     */
    private  static  Set<Integer> usedIndicesPS = new HashSet<>();
    private  static  Set<Integer> usedIndicesXbox  = new HashSet<>();
    /**
     * Latest parsed controller state per platform device id, shared by parseJoyKey and
     * parseJoyMotion so both update one bean per pad.
     */
    private final static HashMap<Integer, JoyStickBean> mJoySticks = new HashMap<>();
    private static InputManager mInputManager = null;
    /**
     * Main-looper handler used only for the delayed second joystick check after a device is added.
     */
    private final static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Marks a slot as taken in the bucket chosen by vendor id, and creates an empty state bean for
     * the device if none exists yet, so later key and motion parsing finds it.
     */
    private static void addIndex(InputDevice inputDevice,int index) {
        Integer key = inputDevice.getId();
        if (!mJoySticks.containsKey(key)) {
            mJoySticks.put(key, new JoyStickBean());
        }
        String vendorId = getVendorId(inputDevice);
        if (Constants.CONFIG_GAMEPAD_PS_VENDOR_IDS.contains(vendorId)) {
            usedIndicesPS.add(index);
        } else {
            usedIndicesXbox.add(index);
        }
    }

    /**
     * Resets all slot bookkeeping and unregisters the device listener; because inputDeviceListener
     * becomes null, a later registGamePadListener call installs a new one. mJoySticks and the key
     * table are left as they are.
     */
    public static void clearGamePadsStatus() {
        if (mGamePads != null) {
            mGamePads.clear();
        }
        if (mHistoryGamePads != null) {
            mHistoryGamePads.clear();
        }
        if (usedIndicesPS != null) {
            usedIndicesPS.clear();
        }
        if (usedIndicesXbox != null) {
            usedIndicesXbox.clear();
        }

        if (mInputManager != null && inputDeviceListener != null) {
            mInputManager.unregisterInputDeviceListener(inputDeviceListener);
            inputDeviceListener = null;
        }
    }

    /**
     * Finds a tracked pad by platform device id alone, ignoring vendor id, with a linear scan over
     * the keys; returns null when the id is not tracked.
     */
    private static InputDeviceInfo getDeviceInfoById(int deviceId) {
        Set<InputDeviceInfo> inputDevices = mGamePads.keySet();
        LogUtils.d(TAG, "getDeviceInfoById inputDevices:" + inputDevices + ",deviceId:" + deviceId);
        for (InputDeviceInfo device : inputDevices) {
            LogUtils.d(TAG, "getDeviceInfoById inputDevices:" + device);
            if (deviceId == device.getInputDeviceId()) {
                return device;
            }
        }
        return null;
    }

    /**
     * Returns the slot of the pad that produced the event, or -1 for a null event, an event
     * without a device, or an untracked device. The lookup builds a fresh key from vendor id and
     * device id, so it depends on InputDeviceInfo equality over those fields.
     */
    public static int getIndexByEvent(InputEvent event) {
        if (event == null) {
            LogUtils.e(TAG, "event == null");
            return -1;
        }
        InputDevice device = event.getDevice();
        if (device == null) {
            LogUtils.e(TAG, "event.getDevice() == null");
            return -1;
        }
        InputDeviceInfo inputDeviceInfo = new InputDeviceInfo();
        inputDeviceInfo.setVendorId(getVendorId(device));
        inputDeviceInfo.setInputDeviceId(device.getId());
        Integer value = mGamePads.get(inputDeviceInfo);
        LogUtils.d(TAG, "getIndexByEvent inputDeviceInfo:" + inputDeviceInfo + ",mGamePads:" + mGamePads + ",deviceIndex:" + value);
        if (value != null) {
            int deviceIndex = value;
            return deviceIndex;
        }
        return -1;
    }

    /**
     * Returns the lowest slot not yet used in the pad's vendor bucket. Example: with PS slots {0,
     * 2} taken, a PS pad gets 1, and the next one gets 3.
     */
    private static int getNextDeviceIndex(InputDevice inputDevice) {
        String vendorId = getVendorId(inputDevice);
        LogUtils.d(TAG, "getNextDeviceIndex usedIndicesPS:" + usedIndicesPS + ",usedIndicesXbox:" + usedIndicesXbox);
        int index = 0;
        if (Constants.CONFIG_GAMEPAD_PS_VENDOR_IDS.contains(vendorId)) {
            while (usedIndicesPS.contains(index)) {
                index++;
            }
        } else {
            while (usedIndicesXbox.contains(index)) {
                index++;
            }
        }
        return index;
    }

    /**
     * Returns the live device only if the system knows the id and it is not already tracked. Both
     * failure cases return null, so callers cannot tell a missing device from a duplicate.
     */
    private static InputDevice getValidInputDevice(int deviceId,String logPrintTag) {
        InputDevice inputDevice = InputDevice.getDevice(deviceId);
        LogUtils.d(TAG, logPrintTag+" deviceId:" + deviceId);
        if (inputDevice == null) {
            LogUtils.d(TAG, "inputDevice is null=====:" + deviceId);
            return null;
        }
        InputDeviceInfo deviceInfoById = getDeviceInfoById(deviceId);
        if (deviceInfoById != null) {
            LogUtils.d(TAG,logPrintTag+" already added deviceId:" + deviceId);
            return null;
        }
        return inputDevice;
    }

    /**
     * Vendor id as text for the event's device, or an empty string when the event is null.
     */
    public static String getVendorId(InputEvent event) {
        if (event != null) {
            InputDevice device = event.getDevice();
            return getVendorId(device);
        } else {
            return "";
        }
    }

    /**
     * Decimal text of the numeric vendor id, so vendor id 42 becomes "42", matching the string
     * entries of the PS vendor set; a null device gives "".
     */
    public static String getVendorId(InputDevice inputDevice) {
        if (inputDevice == null) {
            return "";
        }
        return inputDevice.getVendorId() + "";
    }

    /**
     * Any id not in the PS set, including "", falls into the XBOX bucket.
     */
    private static Vendor getVendorType(String vendorId) {
        if (Constants.CONFIG_GAMEPAD_PS_VENDOR_IDS.contains(vendorId)) {
            return Vendor.PS;
        } else {
            return Vendor.XBOX;
        }
    }

    /**
     * Rebuilds the pad table from the system device list. The old table is first copied to
     * mHistoryGamePads, and pads no longer present lose their state bean and free their slot.
     * Present pads that were already known keep their old slot, and new pads take the lowest free
     * slot. Example: PS pads A at 0 and B at 1; if B is unplugged and PS pad C is plugged in, slot
     * 1 is freed and C receives it. At the end, every tracked pad, old or new, is reported through
     * deviceConnected. Both the null-map and the null-listener checks return before any state
     * changes.
     */
    public static void initGamePadDevices(OnDeviceConnectStatusListener listener) {
        if (mGamePads == null || mHistoryGamePads == null) {
            LogUtils.e(TAG, "updateGamePadDevices failure mGamePads == null || mHistoryGamePads == null");
            CountlyUtil.recordErrorEvent("updateGamePadDevices failure mGamePads == null || mHistoryGamePads == null");
            return;
        }
        if (listener == null) {
            LogUtils.e(TAG, "updateGamePadDevices failure listener == null");
            CountlyUtil.recordErrorEvent("updateGamePadDevices failure listener == null");
            return;
        }
        int[] deviceIds = InputDevice.getDeviceIds();
        mHistoryGamePads.clear();
        mHistoryGamePads.putAll(mGamePads);
        mGamePads.clear();
        // Pass one: free the state and slot of every previously known pad whose device id is no
        // longer reported by the system.
        for (Map.Entry<InputDeviceInfo, Integer> entry : mHistoryGamePads.entrySet()) {
            InputDeviceInfo key = entry.getKey();
            if(null != key) {
                Integer inputDeviceId = key.getInputDeviceId();
                if(null != inputDeviceId ) {
                    if (!HmInputDeviceManager.contains(deviceIds, inputDeviceId)) {
                        //变更设备了
                        removeDevice(key);
                        Integer cachedInputDeviceIndex = mHistoryGamePads.get(key);
                        LogUtils.e(TAG, "initGamePadDevices  cachedInputDeviceIndex"+cachedInputDeviceIndex);
                        if(null != cachedInputDeviceIndex ) {
                            removeIndex(key, cachedInputDeviceIndex);
                        }
                    }
                }
            }
        }
        // Pass two runs after slots are freed, so new pads can reuse them, while retained pads
        // still hold their slots in the used sets and cannot be handed out twice.
        for (int deviceId : deviceIds) {
            InputDevice inputDevice = InputDevice.getDevice(deviceId);
            LogUtils.d(TAG, "initGamePadDevices id:" + deviceId);
            if (isJoyStick(inputDevice)) {
                InputDeviceInfo inputDeviceInfo = new InputDeviceInfo();
                inputDeviceInfo.setInputDeviceId(deviceId);
                inputDeviceInfo.setVendorId(getVendorId(inputDevice));
                int deviceIndex = 0;
                // The key match relies on InputDeviceInfo equality over device id and vendor id,
                // the same two fields set just above.
                if (!mHistoryGamePads.containsKey(inputDeviceInfo)) {
                    LogUtils.d(TAG, "initGamePadDevices not contains device:" + StringUtils.replaceSpecialStr(inputDevice.toString()));
                    deviceIndex = getNextDeviceIndex(inputDevice);
                    mGamePads.put(inputDeviceInfo, deviceIndex);
                    addIndex(inputDevice,deviceIndex);
                }else {
                    // A retained pad is not passed to addIndex again because its slot was never
                    // removed from the used set.
                    Integer cachedInputDeviceIndex = mHistoryGamePads.get(inputDeviceInfo);
                    if(null != cachedInputDeviceIndex){
                        deviceIndex = cachedInputDeviceIndex;
                    }
                    mGamePads.put(inputDeviceInfo, deviceIndex);
                }
                LogUtils.e(TAG, "inputDevice :mGamePads.put " + inputDeviceInfo+ ","+deviceIndex);
            }
        }
        // Reports each pad after the table is complete; InputDevice.getDevice can return null if a
        // device vanished in between.
        for (Map.Entry<InputDeviceInfo, Integer> entry : mGamePads.entrySet()) {
            InputDevice inputDevice = InputDevice.getDevice(entry.getKey().getInputDeviceId());
            int value = entry.getValue();
            listener.deviceConnected(inputDevice, value);
        }
    }

    /**
     * Callback for pad arrival and removal; the index passed is the slot within the pad's vendor
     * bucket.
     */
    public interface OnDeviceConnectStatusListener {


        public void deviceConnected(InputDevice inputDevice, int deviceIndex);

        public void deviceDisconnected(InputDeviceInfo inputDevice, int deviceIndex);
    }

    /**
     * A pad counts as a joystick when the event source has the joystick or gamepad bit and its
     * device reports both X and Y motion ranges; an event without a device gives false.
     */
    public static boolean isJoyStick(InputEvent event) {
        InputDevice inputDevice = event.getDevice();
        if (inputDevice == null) {
            return false;
        }
        boolean isJoyStickSources = (event.getSource() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK ||
                (event.getSource() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
        boolean isHasMotionRange = true;
        if (inputDevice.getMotionRange(MotionEvent.AXIS_X) == null ||
                inputDevice.getMotionRange(MotionEvent.AXIS_Y) == null) {
            isHasMotionRange = false;
        }
        return isJoyStickSources && isHasMotionRange;
    }

    /**
     * Mouse detection needs API 26 because SOURCE_MOUSE_RELATIVE was added there; on older
     * versions, or for a null event, the result is false.
     */
    public static boolean isMouseInput(InputEvent event) {
        LogUtils.d(TAG, "isMouseInput ");
        boolean isMouse = false;
        if (event != null && Build.VERSION.SDK_INT >= 26) {
            int source = event.getSource();
            boolean isMouseSourceDefault = (source & InputDevice.SOURCE_MOUSE) == InputDevice.SOURCE_MOUSE;
            boolean isMouseSourceRelative = (source & InputDevice.SOURCE_MOUSE_RELATIVE) == InputDevice.SOURCE_MOUSE_RELATIVE;
            isMouse = isMouseSourceDefault || isMouseSourceRelative;
        }
        LogUtils.d(TAG, "isMouseInput isMouse:" + isMouse);
        return isMouse;
    }


    /**
     * Returns true only for a mouse event whose action button is the primary button.
     * getActionButton is set for button press and release actions, so plain moves give false.
     * Because isMouseInput is false below API 26, the API 23 check always passes when reached.
     */
    public static boolean isMouseLeftKeyEvent(MotionEvent event) {
        LogUtils.d(TAG, "isMouseEvent event" + event);
        boolean isMouseInput = isMouseInput(event);
        boolean isMouseLeftEvent = isMouseInput;
        LogUtils.d(TAG, "isMouseEvent isMouseInput:" + isMouseInput);
        if (isMouseInput) {
            LogUtils.d(TAG, "isMouseEvent is mouse result:" + isMouseInput);
            if (Build.VERSION.SDK_INT >= 23) {
                int action = event.getAction();
                int actionButton = event.getActionButton();
                int buttonState = event.getButtonState();
                LogUtils.d(TAG, "isMouseEvent action:" + action + ",actionButton:" + actionButton + ",actionButtonState:" + buttonState);
                isMouseLeftEvent = actionButton == MotionEvent.BUTTON_PRIMARY;
            }
        }
        LogUtils.d(TAG, "isMouseEvent is left mouse result:" + isMouseLeftEvent);
        return isMouseLeftEvent;
    }

    /**
     * Same joystick rule as the event overload, applied to the device's declared sources; a null
     * device gives false.
     */
    private static boolean isJoyStick(InputDevice inputDevice) {
        boolean isActualJoystickMotion;
        if (inputDevice == null) {
            LogUtils.e(TAG, "isJoyStick device is null");
            return false;
        }
        boolean isJoyStickSources = (inputDevice.getSources() & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK ||
                                     (inputDevice.getSources() & InputDevice.SOURCE_GAMEPAD) == InputDevice.SOURCE_GAMEPAD;
        boolean isHasMotionRange = true;
        if (inputDevice.getMotionRange(MotionEvent.AXIS_X) == null ||
                inputDevice.getMotionRange(MotionEvent.AXIS_Y) == null) {
            isHasMotionRange = false;
        }
        isActualJoystickMotion = isJoyStickSources && isHasMotionRange;
        return isActualJoystickMotion;
    }

    /**
     * Registers a newly added pad. It is stored in mGamePads before the listener runs, so
     * getIndexByEvent already finds it during the callback, and the slot is marked used
     * afterwards.
     */
    private static void joyStickActions(InputDevice inputDevice, OnDeviceConnectStatusListener listener, String logPrefix,int deviceId) {
        int index = getNextDeviceIndex(inputDevice);
        LogUtils.d(TAG, logPrefix+" isJoyStick deviceId:" + deviceId+",index:" + index);
        InputDeviceInfo inputDeviceInfo = new InputDeviceInfo();
        inputDeviceInfo.setVendorId(getVendorId(inputDevice));
        inputDeviceInfo.setInputDeviceId(inputDevice.getId());
        mGamePads.put(inputDeviceInfo, index);
        listener.deviceConnected(inputDevice, index);
        addIndex(inputDevice,index);
    }

    /**
     * Updates and returns the stored state bean for the event's device, so the caller sees state
     * built up over earlier events. With no device, a fresh empty bean is returned and nothing is
     * stored.
     */
    public static JoyStickBean parseJoyKey(KeyEvent event) {
        JoyStickBean mJoyStickBean = new JoyStickBean();
        InputDevice inputDevice = event.getDevice();
        if (inputDevice == null) {
            LogUtils.d(TAG, "parseJoyKey interrupted:inputDevice is null");
            return mJoyStickBean;
        }
        Integer key = inputDevice.getId();

        JoyStickBean joyStickBean = mJoySticks.get(key);
        if(joyStickBean==null) {
            joyStickBean = new JoyStickBean();
        }
        boolean hasChanged = joyStickBean.parseKey(event);
        LogUtils.d(TAG, "parseJoyKey hasChanged:" + hasChanged);
        mJoySticks.put(key, joyStickBean);
        return joyStickBean;
    }

    /**
     * Same as parseJoyKey for motion events; a device seen for the first time gets a new bean
     * stored before parsing, so key and motion events from that pad share it afterwards.
     */
    public static JoyStickBean parseJoyMotion(MotionEvent event) {
        JoyStickBean mJoyStickBean = new JoyStickBean();
        InputDevice inputDevice = event.getDevice();
        if (inputDevice == null) {
            LogUtils.d(TAG, "parseJoyMotion interrupted:inputDevice is null");
            return mJoyStickBean;
        }
        Integer key = inputDevice.getId();
        if (mJoySticks.get(key) == null) {
            mJoySticks.put(key, mJoyStickBean);
        }
        JoyStickBean joyStickBean = mJoySticks.get(key);
        if(joyStickBean==null) {
            joyStickBean = new JoyStickBean();
        }
        boolean hasChanged = joyStickBean.parseMotion(event);
        LogUtils.d(TAG, "parseJoyMotion hasChanged:" + hasChanged);
        mJoySticks.put(key, joyStickBean);
        return joyStickBean;

    }

    /**
     * Installs the system device listener only once; while one is registered, later calls,
     * including their listener argument, are ignored. The null handler makes callbacks run on the
     * calling thread's looper. A null listener returns before anything is registered.
     */
    public static void registGamePadListener(Context context, final OnDeviceConnectStatusListener listener) {

        if (listener == null) {
            LogUtils.e(TAG, "updateGamePadDevices failure listener == null");
            CountlyUtil.recordErrorEvent("updateGamePadDevices failure listener == null");
            return;
        }

        if (inputDeviceListener == null) {
            mInputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
            inputDeviceListener = new InputManager.InputDeviceListener() {
                @Override
                public void onInputDeviceAdded(final int deviceId) {
                    // getValidInputDevice returns null for a tracked or unknown id, and
                    // isJoyStick(null) is false, so those cases also go to the delayed recheck
                    // below.
                    InputDevice inputDevice = getValidInputDevice(deviceId,"registGamePadListener onInputDeviceAdded ");
                    if (isJoyStick(inputDevice)) {
                        joyStickActions(inputDevice, listener, "registGamePadListener onInputDeviceAdded ", deviceId);
                    } else {
                        LogUtils.d(TAG, "registGamePadListener onInputDeviceAdded " + "isJoyStick is false,start DoubleCheck");
                        // Gives a device that is not yet seen as a joystick a second check 100 ms
                        // later on the main looper; the recheck again skips ids that were tracked
                        // in the meantime.
                        mHandler.postDelayed(
                                new Runnable() {
                                    @Override
                                    public void run() {
                                        InputDevice inputDevice = getValidInputDevice(deviceId,"registGamePadListener onInputDeviceAdded ");
                                        if(inputDevice == null){
                                            return;
                                        }
                                        if (isJoyStick(inputDevice)) {
                                            joyStickActions(inputDevice, listener, "registGamePadListener onInputDeviceAdded ", deviceId);
                                        } else {
                                            LogUtils.d(TAG, "registGamePadListener onInputDeviceAdded " + "DoubleCheck is over,isJoyStick is still false");
                                        }
                                    }
                                }, JOYSTICK_CHECK_DELAY_MS);

                    }
                }

                @Override
                public void onInputDeviceRemoved(int deviceId) {
                    // Looks up the pad by id only; untracked devices such as keyboards give null
                    // and are ignored apart from the no-op state removal.
                    InputDeviceInfo inputDeviceInfo = getDeviceInfoById(deviceId);
                    removeDevice(inputDeviceInfo);
                    LogUtils.d(TAG, "registGamePadListener onInputDeviceRemoved deviceId:" + deviceId + ",inputDeviceInfo:" + inputDeviceInfo);
                    if (inputDeviceInfo != null && inputDeviceInfo.getInputDeviceId() != null) {
                        // The slot is read before the entry is removed so it can be freed and
                        // reported; deviceDisconnected is called only when a slot was found.
                        Integer index = mGamePads.get(inputDeviceInfo);
                        mGamePads.remove(inputDeviceInfo);
                        if (index != null) {
                            removeIndex(inputDeviceInfo, index);
                            listener.deviceDisconnected(inputDeviceInfo, index);
                        }
                    }
                }

                @Override
                public void onInputDeviceChanged(int deviceId) {
                    LogUtils.d(TAG, "registGamePadListener onInputDeviceChanged deviceId:" + deviceId);
                }
            };
            if(null != mInputManager) {
                mInputManager.registerInputDeviceListener(inputDeviceListener, null);
            }
        }
    }

    /**
     * Drops only the parsed controller state for the device; its slot and its mGamePads entry stay
     * untouched.
     */
    public static void removeDevice(InputDeviceInfo inputDevice) {
        LogUtils.d(TAG, "removeDevice:" + inputDevice + ",mJoySticks:" + mJoySticks);
        if (inputDevice != null) {
            mJoySticks.remove(inputDevice.getInputDeviceId());
        }
        LogUtils.d(TAG, "removeDevice mJoySticks:" + mJoySticks);
    }

    /**
     * Frees a slot in the bucket picked from the stored vendor id; freeing a slot that is not in
     * the set changes nothing.
     */
    private static void removeIndex(InputDeviceInfo inputDevice,int index) {
        LogUtils.d(TAG, "removeIndex inputDevice:" + inputDevice+",index:"+index);
        if (inputDevice == null) {
            LogUtils.e(TAG, "removeIndex inputDevice==null");
            return;
        }
        String vendorId = inputDevice.getVendorId();
        if (Constants.CONFIG_GAMEPAD_PS_VENDOR_IDS.contains(vendorId)) {
            usedIndicesPS.remove(index);
        } else {
            usedIndicesXbox.remove(index);
        }
    }

    /**
     * Finds the pad whose slot and vendor bucket both match; since slots are unique only within a
     * bucket, the pair is needed to pick one pad. Returns null for a negative slot, a null vendor,
     * a pad that is gone, or one without a working vibrator.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static Vibrator getVibrator(int deviceIndex,Vendor vendorType) {
        if (deviceIndex < 0 || vendorType == null) {
            LogUtils.d(VIBRATOR_TAG, "getVibrator failed:" + deviceIndex+" "+vendorType);
            return null;
        }
        for (Map.Entry<InputDeviceInfo, Integer> entry : mGamePads.entrySet()) {
            int index = entry.getValue();
            InputDeviceInfo device = entry.getKey();
            String vendorId = device.getVendorId();
            if(deviceIndex==index && getVendorType(vendorId) == vendorType) {
                InputDevice inputDevice = InputDevice.getDevice(device.getInputDeviceId());
                if (inputDevice == null ) {
                    return null;
                }
                Vibrator vibrator = inputDevice.getVibrator();
                if (vibrator == null) {
                    return null;
                }
                if (!vibrator.hasVibrator()) {
                    return null;
                }

                LogUtils.d(VIBRATOR_TAG, "getVibrator succeed:" + deviceIndex+" "+vendorType);
                return vibrator;
            }
        }
        LogUtils.d(VIBRATOR_TAG, "getVibrator failed:device not found " + deviceIndex+" "+vendorType);
        return null;
    }

    /**
     * Reports support without checking the device or API level.
     */
    public static boolean isSystemAPISupportVibrator() {
        return true;
    }

    /**
     * Does nothing without vibration permission or a matching vibrator. From API 26 the strength
     * is passed as a one-shot amplitude, which the platform accepts only in 1 to 255 or as the
     * default-amplitude constant; on older versions only the duration in milliseconds is used.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void startVibrator(int deviceIndex,Vendor vendorType, int strength, int duration,Context context) {
        LogUtils.d(VIBRATOR_TAG, "startVibrator "+ deviceIndex+" "+ vendorType+" "+strength+" "+duration);
        if(!VibratorUtil.hasVibratorPermission(context)){
            return ;
        }

        Vibrator vibrator = getVibrator(deviceIndex,vendorType);
        if (vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, strength));
        } else {
            vibrator.vibrate(duration);
        }
    }

    /**
     * Cancels vibration on the single pad chosen by slot and vendor bucket, under the same
     * permission and lookup rules as startVibrator.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void stopVibrator(int deviceIndex,Vendor vendorType,Context context) {
        LogUtils.d(VIBRATOR_TAG, "stopVibrator "+ deviceIndex+" "+ vendorType);
        if(!VibratorUtil.hasVibratorPermission(context)){
            return ;
        }
        Vibrator vibrator = getVibrator(deviceIndex,vendorType);
        if (vibrator == null) {
            return;
        }
        vibrator.cancel();
    }

    /**
     * Cancels vibration on every tracked pad, skipping pads that are gone or have no vibrator.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static void stopAllVibrators(Context context) {
        LogUtils.d(VIBRATOR_TAG, "stopAllVibrators");
        if(!VibratorUtil.hasVibratorPermission(context)){
            return ;
        }
        InputDevice inputDevice;
        for (Map.Entry<InputDeviceInfo, Integer> entry : mGamePads.entrySet()) {
            inputDevice = InputDevice.getDevice(entry.getKey().getInputDeviceId());
            if (inputDevice == null) {
                continue;
            }
            Vibrator vibrator = inputDevice.getVibrator();
            if (vibrator == null) {
                continue;
            }
            if (!vibrator.hasVibrator()) {
                continue;
            }
            vibrator.cancel();
        }
    }

    /**
     * The two slot buckets; every vendor outside the PS set maps to XBOX.
     */
    public enum Vendor{
        XBOX,
        PS
    }

    /**
     * Private constructor; the class is used only through its static members.
     */
    private HmInputDeviceManager() {
    }

    /**
     * Linear scan; a null array gives false.
     */
    public static boolean contains(int[] array, int key) {
        if (array == null) {
            return false;
        }
        for (int i : array) {
            if (i == key) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null for any key code not in the table.
     */
    public static GSSDK.OneInputOPData.InputOP getRealInputOp(int keycode){
        return keyBoardMaps.get(keycode);
    }

    static {
        // Filled during class initialization, so the table is complete before any getRealInputOp
        // call; two different codes can map to the same op, so the table cannot be read backwards.
        keyBoardMaps.put(111,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_ESCAPE);
        keyBoardMaps.put(131,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F1);
        keyBoardMaps.put(132,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F2);
        keyBoardMaps.put(133,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F3);
        keyBoardMaps.put(134,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F4);
        keyBoardMaps.put(135,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F5);
        keyBoardMaps.put(136,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F6);
        keyBoardMaps.put(137,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F7);
        keyBoardMaps.put(138,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F8);
        keyBoardMaps.put(139,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F9);
        keyBoardMaps.put(140,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F10);
        keyBoardMaps.put(141,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F11);
        keyBoardMaps.put(142,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_F12);
        keyBoardMaps.put(68,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_3);
        keyBoardMaps.put(8,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_1);
        keyBoardMaps.put(9,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_2);
        keyBoardMaps.put(10,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_3);
        keyBoardMaps.put(11,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_4);
        keyBoardMaps.put(12,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_5);
        keyBoardMaps.put(13,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_6);
        keyBoardMaps.put(14,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_7);
        keyBoardMaps.put(15,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_8);
        keyBoardMaps.put(16,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_9);
        keyBoardMaps.put(7,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_0);
        keyBoardMaps.put(69,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_MINUS);
        keyBoardMaps.put(70,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_PLUS);
        keyBoardMaps.put(67,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_BACK);
        keyBoardMaps.put(112,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_DELETE);
        keyBoardMaps.put(61,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_TAB);
        keyBoardMaps.put(45,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_Q);
        keyBoardMaps.put(51,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_W);
        keyBoardMaps.put(33,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_E);
        keyBoardMaps.put(46,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_R);
        keyBoardMaps.put(48,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_T);
        keyBoardMaps.put(53,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_Y);
        keyBoardMaps.put(49,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_U);
        keyBoardMaps.put(37,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_I);
        keyBoardMaps.put(43,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_O);
        keyBoardMaps.put(44,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_P);
        keyBoardMaps.put(71,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_4);
        keyBoardMaps.put(72,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_6);
        keyBoardMaps.put(73,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_5);
        keyBoardMaps.put(115,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_CAPITAL);
        keyBoardMaps.put(29,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_A);
        keyBoardMaps.put(47,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_S);
        keyBoardMaps.put(32,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_D);
        keyBoardMaps.put(34,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_F);
        keyBoardMaps.put(35,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_G);
        keyBoardMaps.put(36,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_H);
        keyBoardMaps.put(38,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_J);
        keyBoardMaps.put(39,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_K);
        keyBoardMaps.put(40,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_L);
        keyBoardMaps.put(74,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_1);
        keyBoardMaps.put(75,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_7);
        keyBoardMaps.put(66,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_RETURN);
        keyBoardMaps.put(59,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_SHIFT);
        keyBoardMaps.put(54,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_Z);
        keyBoardMaps.put(52,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_X);
        keyBoardMaps.put(31,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_C);
        keyBoardMaps.put(50,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_V);
        keyBoardMaps.put(30,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_B);
        keyBoardMaps.put(42,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_N);
        keyBoardMaps.put(41,GSSDK.OneInputOPData.InputOP.OP_KEY_KEY_M);
        keyBoardMaps.put(55,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_COMMA);
        keyBoardMaps.put(56,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_PERIOD);
        keyBoardMaps.put(76,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_OEM_2);
        keyBoardMaps.put(60,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_RSHIFT);
        keyBoardMaps.put(113,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_CONTROL);
        keyBoardMaps.put(57,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_MENU);
        keyBoardMaps.put(62,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_SPACE);
        keyBoardMaps.put(58,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_RMENU);
        keyBoardMaps.put(19,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_UP);
        keyBoardMaps.put(114,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_RCONTROL);
        keyBoardMaps.put(171,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_RWIN);
        keyBoardMaps.put(117,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_LWIN);
        keyBoardMaps.put(118,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_RWIN);
        keyBoardMaps.put(82,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_APPS);
        keyBoardMaps.put(20,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_DOWN);
        keyBoardMaps.put(21,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_LEFT);
        keyBoardMaps.put(22,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_RIGHT);
        keyBoardMaps.put(120,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_SNAPSHOT);
        keyBoardMaps.put(122,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_HOME);
        keyBoardMaps.put(121,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_PAUSE);
        keyBoardMaps.put(123,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_END);
        keyBoardMaps.put(92,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_PRIOR);
        keyBoardMaps.put(93,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NEXT);
        keyBoardMaps.put(124,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_INSERT);
        keyBoardMaps.put(116,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_SCROLL);
        keyBoardMaps.put(145,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD1);
        keyBoardMaps.put(146,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD2);
        keyBoardMaps.put(147,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD3);
        keyBoardMaps.put(148,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD4);
        keyBoardMaps.put(149,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD5);
        keyBoardMaps.put(150,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD6);
        keyBoardMaps.put(151,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD7);
        keyBoardMaps.put(152,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD8);
        keyBoardMaps.put(153,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD9);
        keyBoardMaps.put(144,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMPAD0);
        keyBoardMaps.put(158,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_DECIMAL);
        keyBoardMaps.put(160,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_SEPARATOR);
        keyBoardMaps.put(154,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_DIVIDE);
        keyBoardMaps.put(155,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_MULTIPLY);
        keyBoardMaps.put(156,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_SUBTRACT);
        keyBoardMaps.put(157,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_ADD);
        keyBoardMaps.put(143,GSSDK.OneInputOPData.InputOP.OP_KEY_VK_NUMLOCK);
    }
}
