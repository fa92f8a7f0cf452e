/*
 * Parallel lookup tables for paper formats. The index of a name in __paper_name is the row of its
 * size pair in __paper_size, and indexes 0 to 25 match BBBType's PAPERTYPE_ constants one for one.
 * Both arrays hold 27 entries.
 */
package com.dalrilor.bpen.common;

public class BijiListType {
    /**
     * Entries must stay in step with __paper_size and BBBType, because inserting or reordering one
     * shifts every lookup after it. P and L variants hold the same two numbers swapped, for
     * example A4P 210, 297 and A4L 297, 210. Entry 26 has no PAPERTYPE_ constant, lies above
     * FUNC_PAPER_TYPE_MAX (25), and its size row is 13000 by 13000.
     */
    public final static String[] __paper_name = {
            "Paper_A4P" // A4纵向
            , "Paper_A4L" // A4横向
            , "Paper_A5P" // A5纵向
            , "Paper_A5L" // A5横向
            , "Paper_A3L" // A3横向
            , "Paper_A3P" // A3纵向
            , "Paper_A2" // A2
            , "Paper_B5P" // B5纵向
            , "Paper_B5L" // B5横向
            , "Paper_B4P" // B4纵向
            , "Paper_B4L" // B4横向
            , "Paper_Big4K"
            , "Paper_Big8K"
            , "Paper_Normal8K"
            , "Paper_Big16KP"
            , "Paper_Big16KL"
            , "Paper_Normal16KP"
            , "Paper_Normal16KL"
            , "Paper_SNormal16K"
            , "Paper_Normal32KP"
            , "Paper_Normal32KL"
            , "Paper_Special32KP"
            , "Paper_Special32KL"
            , "Paper_Lettler"
            , "Paper_Legal"
            , "Paper_Sticker"
            , "PaperType_BigBoard"// 大黑板
    };

    /**
     * 单位 (mm)
     */
    public final static float[][] __paper_size = {
            {210f, 297f} // A4纵向
            , {297f, 210f} // A4横向
            , {148f, 210f} // A5纵向
            , {210f, 148f} // A5横向
            , {420f, 297f} // A3横向
            , {297f, 420f} // A3纵向
            , {420f, 594f} // A2
            , {176f, 250f} // B5纵向
            , {250f, 176f} // B5横向
            , {250f, 353f} // B4纵向
            , {353f, 250f} // B4横向
            , {570f, 420f}
            , {420f, 285f}
            , {370f, 260f}
            , {210f, 285f}
            , {285f, 210f}
            , {185f, 260f}
            , {260f, 185f}
            , {170f, 230f}
            , {130f, 185f}
            , {185f, 130f}
            , {115f, 170f}
            , {170f, 115f}
            , {215.9f, 279.4f}
            , {215.9f, 355.6f}
            , {130f, 185f}
            , {13000f, 13000f}};// 大黑板


}
