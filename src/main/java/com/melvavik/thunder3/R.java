package com.melvavik.thunder3;

public final class R {
    public static final class attr {
        public static final int refreshInterval=0x7f010004;
        public static final int keywords=0x7f010003;
        public static final int isGoneWithoutAd=0x7f010005;
        public static final int backgroundColor=0x7f010001;
        public static final int textColor=0x7f010002;
        public static final int testing=0x7f010000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f040000;
        public static final int activity_vertical_margin=0x7f040001;
    }
    public static final class drawable {
        public static final int button=0x7f020000;
        public static final int endbk=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int menubk=0x7f020003;
        public static final int scorebtndark=0x7f020004;
        public static final int scorebtnlight=0x7f020005;
        public static final int selectbtn=0x7f020006;
        public static final int selectkuang=0x7f020007;
        public static final int selectokbtn=0x7f020008;
        public static final int selectplane1=0x7f020009;
        public static final int selectplane1ok=0x7f02000a;
        public static final int selectplane2=0x7f02000b;
        public static final int selectplane2ok=0x7f02000c;
        public static final int viewbk=0x7f02000d;
    }
    public static final class id {
        public static final int action_settings=0x7f08004c;
        public static final int BtnAgain=0x7f080031;
        public static final int BtnCancel=0x7f080022;
        public static final int BtnEasy=0x7f080034;
        public static final int BtnHard=0x7f080036;
        public static final int BtnHardEasy=0x7f080019;
        public static final int BtnHardHard=0x7f08001b;
        public static final int BtnHardNormal=0x7f08001a;
        public static final int BtnHelp=0x7f080014;
        public static final int BtnMenu=0x7f080032;
        public static final int BtnMis1=0x7f080037;
        public static final int BtnMis2=0x7f080038;
        public static final int BtnMis3=0x7f080039;
        public static final int BtnMis4=0x7f08003a;
        public static final int BtnMis5=0x7f08003b;
        public static final int BtnMis6=0x7f08003c;
        public static final int BtnMis7=0x7f08003d;
        public static final int BtnMis8=0x7f08003e;
        public static final int BtnMoreGame=0x7f080016;
        public static final int BtnMusicOff=0x7f08001e;
        public static final int BtnMusicOn=0x7f08001d;
        public static final int BtnNormal=0x7f080035;
        public static final int BtnOK=0x7f080004;
        public static final int BtnPlaneBlue=0x7f080020;
        public static final int BtnPlaneRed=0x7f080021;
        public static final int BtnPlay=0x7f080012;
        public static final int BtnResume=0x7f080033;
        public static final int BtnScore=0x7f080015;
        public static final int BtnSet=0x7f080013;
        public static final int adView=0x7f080017;
        public static final int imageViewLogo=0x7f080011;
        public static final int imgAddBomb=0x7f08000f;
        public static final int imgBaohu=0x7f08000d;
        public static final int imgBomb=0x7f080008;
        public static final int imgBullet=0x7f080041;
        public static final int imgEnemy=0x7f08003f;
        public static final int imgGuang1=0x7f080007;
        public static final int imgGuang2=0x7f080009;
        public static final int imgGuang3=0x7f08000b;
        public static final int imgGuang4=0x7f080010;
        public static final int imgJiafen=0x7f080045;
        public static final int imgLife=0x7f08000e;
        public static final int imgMainPlane=0x7f080048;
        public static final int imgPlane1=0x7f080005;
        public static final int imgPlane2=0x7f080006;
        public static final int imgPower=0x7f08000c;
        public static final int imgSkill=0x7f08000a;
        public static final int mainLayout=0x7f080001;
        public static final int textLevel=0x7f080018;
        public static final int textMusic=0x7f08001c;
        public static final int textPlane=0x7f08001f;
        public static final int textView1=0x7f080000;
        public static final int txt1=0x7f080002;
        public static final int txt1score=0x7f080003;
        public static final int txt2=0x7f080023;
        public static final int txt2score=0x7f080024;
        public static final int txt3=0x7f080025;
        public static final int txt3score=0x7f080026;
        public static final int txt4=0x7f080027;
        public static final int txt4score=0x7f080028;
        public static final int txt5=0x7f080029;
        public static final int txt5score=0x7f08002a;
        public static final int txt6=0x7f08002b;
        public static final int txt6score=0x7f08002c;
        public static final int txt7=0x7f08002d;
        public static final int txt7score=0x7f08002e;
        public static final int txt8=0x7f08002f;
        public static final int txt8score=0x7f080030;
        public static final int txtBaohu=0x7f080043;
        public static final int txtBomb=0x7f080047;
        public static final int txtBullet=0x7f080042;
        public static final int txtEnemy=0x7f080040;
        public static final int txtJiafen=0x7f080046;
        public static final int txtLife=0x7f080044;
        public static final int txtMainPlane=0x7f080049;
        public static final int txtTotal=0x7f08004b;
        public static final int txtTotalTitle=0x7f08004a;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int activity_viewadmob=0x7f030001;
        public static final int activity_viewend=0x7f030002;
        public static final int activity_viewhelp=0x7f030003;
        public static final int activity_viewloading=0x7f030004;
        public static final int activity_viewlogo=0x7f030005;
        public static final int activity_viewmenu=0x7f030006;
        public static final int activity_viewnewgame=0x7f030007;
        public static final int activity_viewoverhint=0x7f030008;
        public static final int activity_viewpause=0x7f030009;
        public static final int activity_viewplay=0x7f03000a;
        public static final int activity_viewscore=0x7f03000b;
        public static final int activity_viewselmission=0x7f03000c;
        public static final int activity_viewset=0x7f03000d;
        public static final int activity_viewstat=0x7f03000e;
    }
    public static final class menu {
        public static final int main=0x7f070000;
    }
    public static final class string {
        public static final int Menu_help=0x7f05000d;
        public static final int Menu_moregame=0x7f05000f;
        public static final int Menu_play=0x7f05000b;
        public static final int Menu_score=0x7f05000e;
        public static final int Menu_set=0x7f05000c;
        public static final int NewGame_level=0x7f050010;
        public static final int NewGame_leveleasy=0x7f050011;
        public static final int NewGame_levelhard=0x7f050013;
        public static final int NewGame_levelnormal=0x7f050012;
        public static final int NewGame_music=0x7f050014;
        public static final int NewGame_musicoff=0x7f050016;
        public static final int NewGame_musicon=0x7f050015;
        public static final int NewGame_planetype=0x7f050017;
        public static final int action_settings=0x7f050001;
        public static final int app_name=0x7f050000;
        public static final int btn_again=0x7f050009;
        public static final int btn_back=0x7f050005;
        public static final int btn_cancel=0x7f050004;
        public static final int btn_menu=0x7f050008;
        public static final int btn_ok=0x7f050003;
        public static final int btn_play=0x7f050006;
        public static final int btn_resume=0x7f050007;
        public static final int btn_skip=0x7f05000a;
        public static final int hello_world=0x7f050002;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f060000;
        public static final int AppTheme=0x7f060001;
        public static final int activityTheme=0x7f060002;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        public static final int com_admob_android_ads_AdView_backgroundColor = 1;
        public static final int com_admob_android_ads_AdView_isGoneWithoutAd = 5;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_testing = 0;
        public static final int com_admob_android_ads_AdView_textColor = 2;
    };
}
