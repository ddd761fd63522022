/*
 * Tracks up to two joystick-class input devices in a fixed slot array and reports their connect
 * and disconnect to a remote instance over an IWebSocket. init reads the InputManager's current
 * devices into the slots and registers inputDeviceListener. That listener's add and remove
 * callbacks update the slots and forward the device to registered InputChangeListeners. A device's
 * number is its slot index plus one, and gamepadEventDetected, indexed by slot, records whether a
 * start message was sent, so each start or stop goes out once per state change. sendStopAllGamePad
 * sends the stops, then drops the listeners and the InputManager and clears isInited.
 */
package com.privilin.hmcp.business;

import android.content.Context;
import android.hardware.input.InputManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.InputDevice;

import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 手柄管理工具类
 */
public class GamePadManager {
    /**
     * Both mGamePadDevices and gamepadEventDetected are sized by this, so a joystick added while
     * every slot is filled gets no slot.
     */
    public static final int SUPPORT_MAX_COUNT = 2;
    private static final String GAMEPAD_STATUS_CONNECTED = "1";
    private static final String GAMEPAD_STATUS_DISCONNECTED = "0";
    /**
     * Returned by getGamePadIndex when the id is in no slot; getGamePadNum turns it into an empty
     * string.
     */
    private static final int NOT_SUPPORT = -1;
    private static final String TAG = "GamePadManager";
    /**
     * volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile GamePadManager sGamePadManager;
    /**
     * Holds the one device matching isJiaJiaDevice; while it is set, another such device is
     * rejected, and removeGamePadDevice clears it.
     */
    private InputDevice mExternalDevice;
    /**
     * Slot i holds the device reported as number i+1; null marks a free slot.
     */
    private InputDevice[] mGamePadDevices = new InputDevice[SUPPORT_MAX_COUNT];
    private List<InputChangeListener> mListeners;
    private InputManager mInputManager;
    /**
     * Set after a start message is sent successfully and cleared after a stop is sent, so repeated
     * start or stop calls for the same slot send nothing.
     */
    public boolean[] gamepadEventDetected = new boolean[SUPPORT_MAX_COUNT];
    /**
     * %s is filled with the 1-based number, e.g. a device in slot 0 gives "startGamePad1:" and
     * "stopGamePad1:".
     */
    private final String GAMEPAD_CONNECTED = "startGamePad%s:";
    private final String GAMEPAD_DISCONNECTED = "stopGamePad%s:";
    private boolean isInited;

    public static GamePadManager getInstance() {
        if (sGamePadManager == null) {
            synchronized (GamePadManager.class) {
                if (sGamePadManager == null) {
                    sGamePadManager = new GamePadManager();
                }
            }
        }
        return sGamePadManager;
    }
    public InputDevice getmExternalDevice() {
        return mExternalDevice;
    }


    /**
     * 将设备添加到手柄管理类中
     */
    private synchronized void addGamePadDevice(InputDevice inputDevice) {
        // An id already in a slot is ignored, so one device never takes two slots.
        if (isContainsDevice(inputDevice.getId())) {
            return;
        }

        if (isJiaJiaDevice(inputDevice)) {
            // 连接的是家家手柄时只支持一个手柄
            if (mExternalDevice != null) {
                LogUtils.d(TAG, "addGamePadDevice:isConnectedJiaJiaDevice return");
                return;
            } else {
                // Set before the slot search, so it is kept even when no slot is free.
                mExternalDevice = inputDevice;
            }
        }

        // The first free slot wins, so a device added after a removal reuses the lowest freed
        // number.
        for (int i = 0; i < mGamePadDevices.length; i++) {
            if (mGamePadDevices[i] == null) {
                mGamePadDevices[i] = inputDevice;
                LogUtils.d(TAG, "addJoyDevice === setValueAt " + i + "  " + inputDevice.getName() + " id:" + inputDevice.getId());
                break;
            }
        }
    }

    /**
     * Only logs; callers go on even when init has not run.
     */
    private void checkInited() {
        if (!isInited) {
            Log.e(TAG, "please init first!");
        }
    }

    private InputDevice findGamePadDevice(int deviceId) {
        for (int i = 0; i < mGamePadDevices.length; i++) {
            if (isContainsDeviceAtIndex(deviceId, i)) {
                return mGamePadDevices[i];
            }
        }
        return null;
    }

    /**
     * 根据设备获取手柄编号
     */
    public String getGamePadNum(InputDevice gamePad) {
        checkInited();
        if (gamePad == null) {
            return "";
        }
        // 从0开始,这里需要转换成从1开始
        int index = getGamePadIndex(gamePad);
        LogUtils.d(TAG, "getGamePadNum index: " + index + " getDescriptor:" + gamePad.getDescriptor());
        // Example: a device in slot 1 gives index 1 and number "2"; an unrecorded device gives -1
        // and an empty string.
        String num = index >= 0 ? String.valueOf(index + 1) : "";
        LogUtils.d(TAG, "gamePadNum: " + num + " getDescriptor:" + gamePad.getDescriptor());
        return num;
    }

    /**
     * 根据设备获取手柄在列表中的位置
     *
     * @return 返回-1表示手柄没有记录
     */
    private int getGamePadIndex(InputDevice gamepad) {
        for (int i = 0; i < mGamePadDevices.length; i++) {
            if (isContainsDeviceAtIndex(gamepad.getId(), i)) {
                return i;
            }
        }
        return NOT_SUPPORT;
    }

    /**
     * 手柄管理类的初始化
     */
    public GamePadManager init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context must not be null!");
        }
        // A repeat call returns early, so the slots are rebuilt only on the first init or after
        // sendStopAllGamePad clears isInited.
        if (isInited) {
            return this;
        }
        // Must be set before initGamePad, which reads the device ids from it.
        mInputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
        initGamePad();
        // A null listener only registers the system device listener and creates an empty listener
        // list.
        registerDeviceChangeListener(context, null);
        isInited = true;
        return this;
    }

    private void initGamePad() {
        // Clears every slot first so a re-init after a stop does not keep devices from the
        // previous session.
        Arrays.fill(mGamePadDevices, null);
        int[] deviceIds = mInputManager.getInputDeviceIds();
        LogUtils.d(TAG, "initGamePad: " + deviceIds.length);
        InputDevice inputDevice;

        for (int i = 0; i < deviceIds.length; i++) {
            inputDevice = mInputManager.getInputDevice(deviceIds[i]);

            // Only devices whose sources include every SOURCE_JOYSTICK bit are recorded, so
            // key-only controllers and keyboards are skipped.
            if (isJoyStick(inputDevice)) {
                addGamePadDevice(inputDevice);
                LogUtils.d(TAG, "getInputDevices === " + inputDevice.getName() + " id:" + inputDevice.getId());
            }
        }
    }

    private boolean isContainsDevice(int deviceId) {
        for (int i = 0; i < mGamePadDevices.length; i++) {
            if (isContainsDeviceAtIndex(deviceId, i)) {
                return true;
            }
        }
        return false;
    }

    private boolean isContainsDeviceAtIndex(int deviceId, int index) {
        // The bounds and null checks let callers pass any index; an out-of-range index or an empty
        // slot simply does not match.
        return mGamePadDevices != null && mGamePadDevices.length >= index + 1 && mGamePadDevices[index] != null
                && mGamePadDevices[index].getId() == deviceId;
    }

    private static boolean isJiaJiaDevice(InputDevice device) {
        if (device == null) {
            return false;
        }

        try {
            // Matches two fixed product and vendor id pairs; any exception from these getters is
            // swallowed and treated as no match.
            if (device.getProductId() == 0x1000 && device.getVendorId() == 0x610) {
                return true;
            }

            if (device.getProductId() == 0x1033 && device.getVendorId() == 0x613) {
                return true;
            }
        } catch (Exception ignore) {
        }
        return false;

    }

    /**
     * 判断是否是游戏手柄,不仅仅是按键的手柄
     */
    private boolean isJoyStick(InputDevice gamepad) {
        if (gamepad != null) {
            int sources = gamepad.getSources();
            return ((sources & InputDevice.SOURCE_JOYSTICK) == InputDevice.SOURCE_JOYSTICK);
        }
        return false;
    }

    /**
     * 根据设备id 将设备在列表中移除
     */
    private synchronized void removeGamePadDevice(int deviceId) {
        for (int i = 0; i < mGamePadDevices.length; i++) {
            if (isContainsDeviceAtIndex(deviceId, i)) {
                LogUtils.d(TAG, "removeJoyDevice === removeAt " + i + "  " + mGamePadDevices[i].getName());
                // Clearing mExternalDevice lets another such device be added later.
                if (isJiaJiaDevice(mGamePadDevices[i])) {
                    mExternalDevice = null;
                }
                mGamePadDevices[i] = null;
                break;
            }
        }
    }

    public InputManager.InputDeviceListener inputDeviceListener = new InputManager.InputDeviceListener() {
        @Override
        public void onInputDeviceAdded(int deviceId) {
            // The device is fetched by id because it is not yet in the slots; listeners are told
            // even when no slot was free, since addGamePadDevice reports nothing back.
            InputDevice inputDevice = InputDevice.getDevice(deviceId);
            if (isJoyStick(inputDevice)) {
                addGamePadDevice(inputDevice);
                if (mListeners != null && mListeners.size() > 0) {
                    for (InputChangeListener listener : mListeners) {
                        listener.onDeviceAdded(inputDevice);
                    }
                }
                Log.d(TAG, "=== onInputDeviceAdded === " + deviceId + "  " + inputDevice.getDescriptor());
            }
        }

        @Override
        public void onInputDeviceChanged(int deviceId) {
            // Looks in the slots, so changes to unrecorded devices are ignored; a recorded
            // device's change is only logged.
            InputDevice joystick = findGamePadDevice(deviceId);
            if (isJoyStick(joystick)) {
                InputDevice inputDevice1 = InputDevice.getDevice(deviceId);
                if (inputDevice1 != null) {
                    Log.d(TAG, "=== onInputDeviceChanged === " + deviceId + "  " + inputDevice1.getDescriptor());
                }
            }
        }

        @Override
        public void onInputDeviceRemoved(int deviceId) {
            // Taken from the slots, so only recorded joysticks are handled; listeners run before
            // removeGamePadDevice, so getGamePadNum still finds the device's number inside their
            // callback.
            InputDevice joystick = findGamePadDevice(deviceId);
            if (isJoyStick(joystick)) {
                if (mListeners != null && mListeners.size() > 0) {
                    for (InputChangeListener listener : mListeners) {
                        listener.onDeviceRemoved(joystick);
                    }
                }
                removeGamePadDevice(deviceId);
                Log.d(TAG, "=== onInputDeviceRemoved === " + deviceId + "  " + joystick.getDescriptor());
            }
        }
    };

    /**
     * Can run before init: the InputManager is fetched here when a context is given. A non-null
     * listener is appended with no duplicate check.
     */
    public void registerDeviceChangeListener(Context context, InputChangeListener listener) {
        if (mInputManager == null) {
            if (context != null) {
                mInputManager = (InputManager) context.getSystemService(Context.INPUT_SERVICE);
            } else {
                CountlyUtil.recordErrorEvent("new mInputManager is failed when registerDeviceChangeListener, cause Context is null");
            }
        }
        if (mListeners == null) {
            mListeners = new ArrayList<>();
        }
        if (listener != null) {
            mListeners.add(listener);
        }
        if (mInputManager != null) {
            mInputManager.registerInputDeviceListener(inputDeviceListener, null);
        } else {
            CountlyUtil.recordErrorEvent("Register device listener is failed, case mInputManager is null");
        }
    }

    public boolean sendMessageToInstance(IWebSocket webSocket, String message) {
        // 消息由 GAMEPAD_CONNECTED 格式化而来,按前缀判断
        if (message != null && message.startsWith("startGamePad")) {
            CountlyUtil.recordEvent("13001", GAMEPAD_STATUS_CONNECTED);
        } else {
            CountlyUtil.recordEvent("13001", GAMEPAD_STATUS_DISCONNECTED);
        }
        // The boolean from this send decides whether the callers flip gamepadEventDetected.
        return HmInputTransDevice.getInstance().sendInputDataToInstance(webSocket, message);
    }

    public void sendStartAllGamepad(IWebSocket webSocket, Context applicationContext) {
        if (!isInited) {
            init(applicationContext);
        }
        sendStartAllGamepad(webSocket);
    }

    private void sendStartAllGamepad(IWebSocket webSocket) {
        for (InputDevice inputDevice : mGamePadDevices) {
            if (inputDevice != null) {
                sendStartGamepad(webSocket, inputDevice);
            }
        }
    }

    public void sendStartGamepad(IWebSocket webSocket, InputDevice inputDevice) {
        String gamePadNum = getGamePadNum(inputDevice);
        // An empty number maps to index 0, so a device with no slot uses slot 0's flag; "2" maps
        // to index 1.
        int index = convertNum2Index(gamePadNum);
        if (!gamepadEventDetected[index]) {
            LogUtils.d(TAG, "sendStartGamepad: " + String.format(GAMEPAD_CONNECTED, gamePadNum));
            // The flag is set only on a successful send, so a failed start is tried again on the
            // next call.
            if (sendMessageToInstance(webSocket, String.format(GAMEPAD_CONNECTED, gamePadNum))) {
                gamepadEventDetected[index] = true;
            }
        }
    }

    private int convertNum2Index(String gamePadNum) {
        return TextUtils.isEmpty(gamePadNum) ? 0 : Integer.parseInt(gamePadNum) - 1;
    }

    public void sendStopAllGamePad(IWebSocket webSocket) {
        for (InputDevice inputDevice : mGamePadDevices) {
            if (inputDevice != null) {
                sendStopGamePad(webSocket, inputDevice);
            }
        }
        // Stops are sent before the reset; with isInited false, the next sendStartAllGamepad that
        // gets a context runs init again and re-reads the devices.
        isInited = false;
        unregisterAllDeviceChangeListener();
        mExternalDevice = null;
        // After this, registerDeviceChangeListener needs a context to fetch the InputManager
        // again.
        mInputManager = null;
    }

    public void sendStopGamePad(IWebSocket webSocket, InputDevice inputDevice) {
        String gamePadNum = getGamePadNum(inputDevice);
        // 连接手柄以后如果进行调整型号都会进行上传, 但是没有连接时候不上传
        int index = convertNum2Index(gamePadNum);
        String disconnectedMsg = String.format(GAMEPAD_DISCONNECTED, gamePadNum);
        // A stop is sent only for a slot whose start was sent, and the flag is cleared only when
        // the send succeeds.
        if (gamepadEventDetected[index]) {
            LogUtils.d(TAG, "sendStopGamePad: " + disconnectedMsg);
            if (sendMessageToInstance(webSocket, disconnectedMsg)) {
                gamepadEventDetected[index] = false;
            }
        }
    }

    public void unregisterAllDeviceChangeListener() {
        if (mInputManager != null) {
            mInputManager.unregisterInputDeviceListener(inputDeviceListener);
        }

        if (mListeners != null) {
            // Every InputChangeListener is dropped too, so callers must register again after a
            // stop.
            mListeners.clear();
        }
        mListeners = null;
    }

    public void unregisterDeviceChangeListener(InputChangeListener listener) {
        if (mListeners != null) {
            mListeners.remove(listener);
        }
    }

    public interface InputChangeListener {
        /**
         * 手柄插入
         */
        void onDeviceAdded(InputDevice inputDevice);

        /**
         * 手柄拔出
         */
        void onDeviceRemoved(InputDevice inputDevice);
    }
}
