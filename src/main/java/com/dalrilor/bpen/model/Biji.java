/*
 * Holds a fixed table of paper sizes as strings (width, then height, then page id) and turns one
 * row's width and height into floats on request.
 */
package com.dalrilor.bpen.model;

import com.dalrilor.bpen.common.CommonUtils;

public class Biji {
 
    //纸张的宽、高及页面id
   public static String[][] bijilist=new String[][]{
	        {"210","297","308783303943"},
	        {"297","210","7985667078"}, 
	        
	        {"148","210","10659726918"}, 
	        {"210","148","1065946684"}, 
	        
	        {"420","297","5061676620"}, 
	        {"297","420","1331993304"},
	    
	        {"420","594","133166748"},
	        {"176","250","21880873536"}, 
	        {"250","176","754462500"},
	        
	        {"250","353","752314200"}, 
	        {"353","250","7523445468"},
     
	        {"570","420","6937001039"},
	        {"420","570","11099137764"},
	        
	        {"420","285","13816315751"},
	        {"370","260","19407996597"},
	        
	        {"210","285","11090276934"}, 
	        {"285","210","20705631520"}, 
	        
	        {"185","260","10352717727"}, 
	        {"260","185","16987642794"},
	        
	        {"170","230","13803693750"}, 
	        {"130","185","1380283296"},   
	        
	        {"185","130","16987470448"}, 
	        {"115","170","1698734160"}, 

	        {"215.9","279.4","5508595560"},   //(8.5X11)
	        {"215.9","355.6","4328148370"},   //LEGAL(8.5X14)

	       { "130","185","690046875"},
	       
           { "148","210","10659726918"}
   };
    
    
    /**
     * Only the first two columns are read; an index outside 0 to bijilist.length-1 throws
     * ArrayIndexOutOfBoundsException. For example, index 0 yields {210, 297}.
     */
    public static float[] getPage(int index){
    	return new float[]{CommonUtils.toFloat(bijilist[index][0]),CommonUtils.toFloat(bijilist[index][1])};
    }
     
}
