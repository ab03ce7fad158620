/*
 * Integer ids for the distribution channels, returned by getPlatformType and sent to native code,
 * as in PlatformUC's login result and payment custom info. The values are not in declaration order
 * and have gaps: 16, 22 to 26 and 28 to 32 are unassigned. Check a new id against the whole list
 * for clashes.
 */
package com.meldelia.football.platform;

public class PlatformType {
	public final static int PT_ElneTor = 0;
	public final static int PT_DangLe = 1;
	public final static int PT_UC = 2;
	public final static int PT_A91 = 3;
	public final static int PT_PP = 4; //pp助手联运
	public final static int PT_3G = 5;
	public final static int PT_LeDou = 6;
	public final static int PT_UXin = 7;
	public final static int PT_ChongChong = 8;
	public final static int PT_ChongChong1 = 9;
	public final static int PT_HoDo = 10;
	public final static int PT_Unkown = 11;
	public final static int PT_BaiDu = 12;
	public final static int PT_PPTV = 13;
	public final static int PT_DouWan = 14;
	public final static int PT_YiGuo = 15;
    public final static int PT_UXin2 = 19;
    public final static int PT_DoKu = 20;
	public final static int PT_5GWan = 21;
	public final static int PT_PPS = 17;
    public final static int PT_MaoPao = 18;
	public final static int PT_YiWa = 33;
	public final static int PT_AnZhi = 34;
    public final static int PT_Sina = 35;
	public final static int PT_XiaoMi=27;
}
