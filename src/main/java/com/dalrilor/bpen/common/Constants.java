/*
 * Shared protocol and UI constants, plus a few mutable static globals. The FUNC_ values split the
 * press value of a parsed point into ranges: 0 to 25 are paper-type codes, 26 marks the
 * page-number high bits, 27 a timestamp, 28 to 31 are reserved, and 32 upward is real pressure.
 * PenDataHandler branches on these ranges. The COMMAND_LESS_ values match the command bytes that
 * BiBiCommand writes after its leading 0x00.
 */
package com.dalrilor.bpen.common;

import android.graphics.Color;

/**
 * 数据协议常量
 * */
public class Constants {

    //蓝牙笔连接状态
    ////Not searched and not connected　
    public static final int PEN_STATUS_DISFOUND=0;
    ///Found but not connected
    public static final int PEN_STATUS_FOUND=1;
    ////Paired connection
    public static final int PEN_STATUS_CONNECT=2;

    //响应手机绑定请求
    //解绑响应成功：
    public static final int BLUETOOTH_RESPON_UNBIND_SUCESS=1;
    //解绑响应失败：
    public static final int BLUETOOTH_RESPON_UNBIND_FAIL=2;
    //绑定响应成功：
    public static final int BLUETOOTH_RESPON_BIND_SUCESS=3;
    //绑定响应失败：;
    public static final int BLUETOOTH_RESPON_BIND_FAIL=4;

    public static final String BLUE_NAME = "B2-";
    public static final String BLUE_NAME1 = "BBB";
    public static final String BLUE_NAME2 = "ZBP1-";

    /**
     * checkConnect treats any connected pen whose name contains this string as being in DFU mode
     * (status 2). In that mode checkFirmwareVersion sends the address with its last octet lowered
     * by one.
     */
    public static final String DFU_BLUE_NAME = "B2DFU";

    public static final float PEN_WIDTH_BASE=96f;
    public static final float PEN_WIDTH_PIANYI=32f;

    public static final int PENTYPE_LINE = 0;
    public static final int PENTYPE_DOT = 1;

    public static final int RESULT_HOME = 1;

    public static final int alpha_default = 100;
    public static final int color_default = Color.rgb(0, 0, 255);

    /**
     * PenDataHandler uses MIN to MAX, inclusive, to recognise a first point that carries the paper
     * type and page.
     */
    public static final int FUNC_PAPER_TYPE_MIN = Integer.valueOf("00", 16);// 0
    public static final int FUNC_PAPER_TYPE_MAX = Integer.valueOf("19", 16);// 25
    public static final float PENWIDTH_MIN = 0.5f;
    /**
     * A first point whose press value equals 26 is treated as a page-number header and is dropped
     * together with the point after it.
     */
    public static final int FUNC_PAGE_NUM_HIGH_32BITS = Integer.valueOf("1a", 16);// 26
    public static final int FUNC_TIME_STAMEP = Integer.valueOf("1b", 16);// 27
    /**
     * PenDataHandler forwards full points only from this value up, so reserved codes 28 to 31 pass
     * along with real pressure.
     */
    public static final int FUNC_RESERVE_START = Integer.valueOf("1c", 16);// 28
    public static final int FUNC_RESERVE_END = Integer.valueOf("1f", 16);// 31
    public static final int MIN_PRESSURE_VALUE = Integer.valueOf("20", 16);// 32

    // 点阵间隔
    public static final float DOT_SPACE = 0.021167f;
    public static final int FILE_HEAD_LENGTH = 16;


    public static final String STORE_PACKAGE_TEMP = "store_package_temp";
    public static final String STORE_PACKAGE_TEMP_FILE = "store_package_temp_file";
    // 主动控制蓝牙心跳
    public static final int bluetooth_heartbeat = 2 * 1000;

    //数据拼包
    public static final String COMMAND_DATA_START = "01";
    public static final String COMMAND_DATA_MIDDLE = "00";
    public static final String COMMAND_DATA_END = "10";
    public static final String COMMAND_DATA_PAGENUME = "11";

    /**
     * 笔迹数据类型
     * */
    // Coord
    public static final int PointDataType_Coord = 0;

    // PaperAndPage
    public static final int PointDataType_PaperAndPage = 1;

    // PageHigh32Bits
    public static final int PointDataType_PageHigh32Bits = 2;

    // time stamp
    public static final int PointDataType_TimeStamp = 3;

    // Null
    public static final int PointDataType_Null = 4;

    //蓝牙笔控制指令集协议命令集
    /**
     * 命令分类
     * */
    //非指令分类
    public static  final int COMMAND_LESS=0;
    //指令分类
    public static  final int COMMAND_BASED=1;
    //指令分类2
    public static  final int COMMAND_BASED_2=2;
    /**
     * 1 写指令
     * */
    public static  final int  COMMANDPRESS_WRITE = 1;

    //其他指令
    public static  final int COMMANDPRESS_OTHER=0;
    /**
     * 非指令分类下枚举
     * */
    //电池状态
    public static  final int COMMAND_LESS_BATTERY_STATUS=3;
    //协议版本及类型
    public static  final int COMMAND_LESS_PROTOCAL_VERSION=0;
    //实时坐标数据
    public static  final int COMMAND_LESS_REALTIME_COORD=1;
    //世界时间
    public static  final int COMMAND_LESS_WORLD_TIME=2;
    //同步完成
    public static  final int COMMAND_LESS_Synchronization_complete=20;
    //同步完成请求
    public static  final int COMMAND_LESS_Synchronization_complete_request=22;
    //解绑请求
    public static  final int COMMAND_LESS_UNBIND_PHONE=11;
    public static  final int COMMAND_LESS_PHONE_DEVICE=12;
    //笔状态
    public static  final int COMMAND_LESS_PENSTATE=26;
    //绑定手机
    public static  final int COMMAND_LESS_BINDPHONE=4;
    //让笔闪烁
    public static  final int COMMAND_LESS_HIGHLIGHT_PEN=16;
    //设置显示同步模式
    public static  final int COMMAND_LESS_SYNCHRONIZATION_STATUS=13;
    //心跳包
    public static  final int COMMAND_LESS_HEARTE_BEAT=8;
    //询问手机号
    public static  final int COMMAND_LESS_ASK_PHONENUM=9;
    // Test command
    public static  final int COMMAND_LESS_CMD_TEST=24;
    //Set sleep time
    public static  final int COMMAND_LESS_SLEEP_TIME=21;
    /**
     * 25 (0x19) is the command byte that setDecodeRate sends, followed by a 0x04 byte and the
     * rate.
     */
    public static  final int COMMAND_LESS_PENCONTROL=25;
    public static  final int COMMAND_LESS_RETURN_STATUS=7;
    public static  final int COMMAND_LESS_DEVICE_VERSION=5;
    public static  final int COMMAND_LESS_PAGENO_RESPONSE=14;
    /**
     * 15 (0x0f) is the command byte that upgradePenFirmwareWithProgress sends.
     */
    public static  final int COMMAND_LESS_UPDATE_DEVICE=15;
    public static  final int COMMAND_LESS_REMAINING_PROCESS=6;
    public static  final int COMMAND_LESS_RESPONSE_PHONE=10;
    public static  final int COMMAND_LESS_coord_data_sync_mode=17;
    public static final int PAGE_COUNT=200;

    /**
     * Mutable process-wide statics, not constants. Any class can change them and every reader sees
     * the change, with no synchronization here.
     */
    public static boolean iscansendboath = true;
    public static long data_rest = 0;
    public static long data_rest_get = 0;
    public static int data_rest_biji = 0;
    public static boolean isdebug = false;
    public static float StrokeWidth = 1;

    public static int StrokeDot = 5;

    /**
     * The default 0 equals BBBType.ACKMODE_AUTO; BBBType defines 1 and 2 as the other ack modes.
     */
    public static int ackmode=0;

}
