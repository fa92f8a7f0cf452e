package com.dalrilor.bpen.common;

/**
 * Code/type
 */
public interface BBBType {
    /**
     * ACK mode */
     /**Auto reply */
    int ACKMODE_AUTO=0;
   /**Reply by user*/
    int ACKMODE_ACKYOURSELF=1;
    /**Store locally*/
    int ACKMODE_STORELOCAL=2;

    /***
     * Checkfirmwareversion (callback[0]-- status, callback[1]-- new firmware version, callback[2]-- latest firmware download address)
     * */
    /**Check failed*/
    int CHECKVERION_FAIL= 0;
    /**No equipment connection*/
    int CHECKVERION_FAIL_DEVICENOTCONNECT= -2;
    /**Success*/
    int CHECKVERION_SUCESS= 1;



    /***
     * Error types
     *  */
    /**Download failed*/
    int ERROR_TYPE_DOWNLOAD_FAILED = -1;
    /**Equipment not connected*/
    int ERROR_TYPE_DEVICE_NOTCONNECT=-2;
    /**Mac incompatible type*/
    int ERROR_TYPE_MAC_ILLEGAL=-3;
    /**Unable to initialize Bluetooth manager*/
    int ERROR_TYPE_UNABLE_TO_INITIALIZE_BLUETOOTHMANAGER=-4;
    /**Unable to obtain a Bluetooth adapter*/
    int ERROR_TYPE_UNABLE_TO_OBTAIN_A_BLUETOOTHADAPTER=-5;
    /**Device not found*/
    int ERROR_TYPE_DEVICE_NOT_FOUND=-6;
    /**Download address is empty*/
    int ERROR_TYPE_DOWNURL_ISEMPTY=-7;
    /**Save path does not exist*/
    int ERROR_TYPE_SAVEPATH_NOTEXIT=-8;
    /**File access rights*/
    int ERROR_TYPE_FILE_PERMISSION= -9;
    /**Downloading*/
    int ERROR_OTA_DOWNLOADING=1;
    /**Already downloaded*/
    int ERROR_OTA_DOWNLOADED=2;


    /**Pen transmits coordinate data in real time*/
    int SYNCHMODE_REALTIME=0;
    /**Pen transmits coordinate data in batches*/
    int SYNCHMODE_BATCH=1;

    /**
     * Paper types
     * */
    int PAPERTYPE_Paper_A4P=0;
    /**
     * Values index BijiListType.__paper_name and __paper_size and match FUNC_PAPER_TYPE_MIN to MAX
     * in Constants.
     */
    int PAPERTYPE_Paper_A4L=1;
    int PAPERTYPE_Paper_A5P=2;
    int PAPERTYPE_Paper_A5L=3;
    int PAPERTYPE_Paper_A3L=4;
    int PAPERTYPE_Paper_A3P=5;
    int PAPERTYPE_Paper_A2=6;
    int PAPERTYPE_Paper_B5P=7;
    int PAPERTYPE_Paper_B5L=8;
    int PAPERTYPE_Paper_B4P=9;
    int PAPERTYPE_Paper_B4L=10;
    int PAPERTYPE_Paper_Big4K=11;
    int PAPERTYPE_Paper_Big8K=12;
    int PAPERTYPE_Paper_Normal8K=13;
    int PAPERTYPE_Paper_Big16KP=14;
    int PAPERTYPE_Paper_Big16KL=15;
    int PAPERTYPE_Paper_Normal16KP=16;
    int PAPERTYPE_Paper_Normal16KL=17;
    int PAPERTYPE_Paper_SNormal16K=18;
    int PAPERTYPE_Paper_Normal32KP=19;
    int PAPERTYPE_Paper_Normal32KL=20;
    int PAPERTYPE_Paper_Special32KP=21;
    int PAPERTYPE_Paper_Special32KL=22;
    int PAPERTYPE_Paper_Lettler=23;
    int PAPERTYPE_Paper_Legal=24;
    int PAPERTYPE_Paper_Sticker= 25;

    /**
     * OTA state
     * */
    /**Ready*/
    int OTA_READY=4;
    /**Error*/
    int OTA_FAILED=-1;
    /**Equipment not connected*/
    int OTA_DEVICE_NOT_CONNECT=-2;


}
