package com.alvibex.philippineshistoryquiz;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int autoScaleTextViewStyle=0x7f010011;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int minTextSize=0x7f010012;
        public static final int playBtn=0x7f010013;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class bool {
        public static final int ga_autoActivityTracking=0x7f080000;
        public static final int ga_reportUncaughtExceptions=0x7f080001;
    }
    public static final class color {
        public static final int AliceBlue=0x7f04003f;
        public static final int AntiqueWhite=0x7f040035;
        public static final int Aqua=0x7f04008f;
        public static final int Aquamarine=0x7f040074;
        public static final int Azure=0x7f04003d;
        public static final int Beige=0x7f04003a;
        public static final int Bisque=0x7f040020;
        public static final int Black=0x7f04009e;
        public static final int BlanchedAlmond=0x7f04001e;
        public static final int Blue=0x7f04009a;
        public static final int BlueViolet=0x7f04006d;
        public static final int Brown=0x7f040061;
        public static final int BurlyWood=0x7f040047;
        public static final int CadetBlue=0x7f04007f;
        public static final int CategoryColor=0x7f040013;
        public static final int Chartreuse=0x7f040075;
        public static final int Chocolate=0x7f040051;
        public static final int Coral=0x7f04002a;
        public static final int CornflowerBlue=0x7f04007e;
        public static final int Cornsilk=0x7f04001a;
        public static final int Crimson=0x7f04004a;
        public static final int Cyan=0x7f040090;
        public static final int DarkBlue=0x7f04009c;
        public static final int DarkCyan=0x7f040096;
        public static final int DarkGoldenrod=0x7f040059;
        public static final int DarkGray=0x7f040060;
        public static final int DarkGreen=0x7f040099;
        public static final int DarkKhaki=0x7f040056;
        public static final int DarkMagenta=0x7f04006b;
        public static final int DarkOliveGreen=0x7f040080;
        public static final int DarkOrange=0x7f040029;
        public static final int DarkOrchid=0x7f040064;
        public static final int DarkRed=0x7f04006c;
        public static final int DarkSalmon=0x7f040044;
        public static final int DarkSeaGreen=0x7f040069;
        public static final int DarkSlateBlue=0x7f040083;
        public static final int DarkSlateGray=0x7f040089;
        public static final int DarkTurquoise=0x7f040094;
        public static final int DarkViolet=0x7f040066;
        public static final int DeepPink=0x7f04002e;
        public static final int DeepSkyBlue=0x7f040095;
        public static final int DimGray=0x7f04007c;
        public static final int DodgerBlue=0x7f04008d;
        public static final int FireBrick=0x7f04005a;
        public static final int FloralWhite=0x7f040018;
        public static final int ForestGreen=0x7f04008b;
        public static final int Fuchsia=0x7f04002f;
        public static final int Gainsboro=0x7f040049;
        public static final int GhostWhite=0x7f040037;
        public static final int Gold=0x7f040024;
        public static final int Goldenrod=0x7f04004c;
        public static final int Gray=0x7f040070;
        public static final int Green=0x7f040098;
        public static final int GreenYellow=0x7f04005e;
        public static final int Honeydew=0x7f04003e;
        public static final int HotPink=0x7f04002b;
        public static final int IndianRed=0x7f040053;
        public static final int Indigo=0x7f040081;
        public static final int Ivory=0x7f040014;
        public static final int Khaki=0x7f040040;
        public static final int Lavender=0x7f040045;
        public static final int LavenderBlush=0x7f04001c;
        public static final int LawnGreen=0x7f040076;
        public static final int LemonChiffon=0x7f040019;
        public static final int LightBlue=0x7f04005f;
        public static final int LightCoral=0x7f040041;
        public static final int LightCyan=0x7f040046;
        public static final int LightGoldenrodYellow=0x7f040033;
        public static final int LightGreen=0x7f040068;
        public static final int LightGrey=0x7f04004f;
        public static final int LightPink=0x7f040026;
        public static final int LightSalmon=0x7f040028;
        public static final int LightSeaGreen=0x7f04008c;
        public static final int LightSkyBlue=0x7f04006e;
        public static final int LightSlateGray=0x7f040078;
        public static final int LightSteelBlue=0x7f04005c;
        public static final int LightYellow=0x7f040015;
        public static final int Lime=0x7f040092;
        public static final int LimeGreen=0x7f040088;
        public static final int Linen=0x7f040034;
        public static final int Magenta=0x7f040030;
        public static final int Maroon=0x7f040073;
        public static final int MediumAquamarine=0x7f04007d;
        public static final int MediumBlue=0x7f04009b;
        public static final int MediumOrchid=0x7f040058;
        public static final int MediumPurple=0x7f040067;
        public static final int MediumSeaGreen=0x7f040087;
        public static final int MediumSlateBlue=0x7f040077;
        public static final int MediumSpringGreen=0x7f040093;
        public static final int MediumTurquoise=0x7f040082;
        public static final int MediumVioletRed=0x7f040054;
        public static final int MidnightBlue=0x7f04008e;
        public static final int MintCream=0x7f040038;
        public static final int MistyRose=0x7f04001f;
        public static final int Moccasin=0x7f040021;
        public static final int NavajoWhite=0x7f040022;
        public static final int Navy=0x7f04009d;
        public static final int OldLace=0x7f040032;
        public static final int Olive=0x7f040071;
        public static final int OliveDrab=0x7f04007a;
        public static final int Orange=0x7f040027;
        public static final int OrangeRed=0x7f04002d;
        public static final int Orchid=0x7f04004d;
        public static final int PaleGoldenrod=0x7f040042;
        public static final int PaleGreen=0x7f040065;
        public static final int PaleTurquoise=0x7f04005d;
        public static final int PaleVioletRed=0x7f04004b;
        public static final int PapayaWhip=0x7f04001d;
        public static final int PeachPuff=0x7f040023;
        public static final int Peru=0x7f040052;
        public static final int Pink=0x7f040025;
        public static final int Plum=0x7f040048;
        public static final int PowderBlue=0x7f04005b;
        public static final int Purple=0x7f040072;
        public static final int Red=0x7f040031;
        public static final int RosyBrown=0x7f040057;
        public static final int RoyalBlue=0x7f040085;
        public static final int SaddleBrown=0x7f04006a;
        public static final int Salmon=0x7f040036;
        public static final int SandyBrown=0x7f04003c;
        public static final int SeaGreen=0x7f04008a;
        public static final int Seashell=0x7f04001b;
        public static final int Sienna=0x7f040062;
        public static final int Silver=0x7f040055;
        public static final int SkyBlue=0x7f04006f;
        public static final int SlateBlue=0x7f04007b;
        public static final int SlateGray=0x7f040079;
        public static final int Snow=0x7f040017;
        public static final int SpringGreen=0x7f040091;
        public static final int SteelBlue=0x7f040084;
        public static final int Tan=0x7f040050;
        public static final int Teal=0x7f040097;
        public static final int Thistle=0x7f04004e;
        public static final int Tomato=0x7f04002c;
        public static final int Turquoise=0x7f040086;
        public static final int Violet=0x7f040043;
        public static final int Wheat=0x7f04003b;
        public static final int WhiteSmoke=0x7f040039;
        public static final int Yellow=0x7f040016;
        public static final int YellowGreen=0x7f040063;
        public static final int black=0x7f040011;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f04009f;
        public static final int common_signin_btn_text_light=0x7f0400a0;
        public static final int dark=0x7f04000c;
        public static final int emerald=0x7f04000b;
        public static final int green=0x7f04000a;
        public static final int light_green=0x7f04000d;
        public static final int rate=0x7f040010;
        public static final int red=0x7f04000f;
        public static final int white=0x7f04000e;
        public static final int whitegrey=0x7f040012;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f090000;
        public static final int activity_vertical_margin=0x7f090001;
        public static final int font_m=0x7f090003;
        public static final int font_s=0x7f090002;
        public static final int font_xl=0x7f090004;
        public static final int paddingl=0x7f090005;
        public static final int paddingr=0x7f090006;
        public static final int radius=0x7f090008;
        public static final int w=0x7f090007;
    }
    public static final class drawable {
        public static final int about_bg_one=0x7f020000;
        public static final int about_bg_three=0x7f020001;
        public static final int about_bg_two=0x7f020002;
        public static final int bgactbar=0x7f020003;
        public static final int bgbutton=0x7f020004;
        public static final int bgmain=0x7f020005;
        public static final int black=0x7f020006;
        public static final int category_list_selector=0x7f020007;
        public static final int checkbox_custom=0x7f020008;
        public static final int checkbox_list_header=0x7f020009;
        public static final int checkbox_notselected_list=0x7f02000a;
        public static final int checkbox_off_background=0x7f02000b;
        public static final int checkbox_on_background=0x7f02000c;
        public static final int checkbox_selected_list=0x7f02000d;
        public static final int com_leftarrowbutton=0x7f02000e;
        public static final int com_popovermodal=0x7f02000f;
        public static final int com_pretestbackground=0x7f020010;
        public static final int com_pretestbg=0x7f020011;
        public static final int com_rightarrowbutton=0x7f020012;
        public static final int com_selection_screenbox=0x7f020013;
        public static final int com_welcome_screen_enter_modal=0x7f020014;
        public static final int com_wrapperbackground=0x7f020015;
        public static final int common_signin_btn_icon_dark=0x7f020016;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020017;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020018;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020019;
        public static final int common_signin_btn_icon_disabled_light=0x7f02001a;
        public static final int common_signin_btn_icon_focus_dark=0x7f02001b;
        public static final int common_signin_btn_icon_focus_light=0x7f02001c;
        public static final int common_signin_btn_icon_light=0x7f02001d;
        public static final int common_signin_btn_icon_normal_dark=0x7f02001e;
        public static final int common_signin_btn_icon_normal_light=0x7f02001f;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020020;
        public static final int common_signin_btn_icon_pressed_light=0x7f020021;
        public static final int common_signin_btn_text_dark=0x7f020022;
        public static final int common_signin_btn_text_disabled_dark=0x7f020023;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020024;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020025;
        public static final int common_signin_btn_text_disabled_light=0x7f020026;
        public static final int common_signin_btn_text_focus_dark=0x7f020027;
        public static final int common_signin_btn_text_focus_light=0x7f020028;
        public static final int common_signin_btn_text_light=0x7f020029;
        public static final int common_signin_btn_text_normal_dark=0x7f02002a;
        public static final int common_signin_btn_text_normal_light=0x7f02002b;
        public static final int common_signin_btn_text_pressed_dark=0x7f02002c;
        public static final int common_signin_btn_text_pressed_light=0x7f02002d;
        public static final int config_dialog_bg=0x7f02002e;
        public static final int configeditext=0x7f02002f;
        public static final int dialog_btn_style=0x7f020030;
        public static final int finish_btn_style=0x7f020031;
        public static final int grey=0x7f020032;
        public static final int header_checkbox_off=0x7f020033;
        public static final int header_checkbox_on=0x7f020034;
        public static final int hint=0x7f020035;
        public static final int ic_about=0x7f020036;
        public static final int ic_action_previous_item=0x7f020037;
        public static final int ic_flashcard=0x7f020038;
        public static final int ic_launch=0x7f020039;
        public static final int ic_launcher=0x7f02003a;
        public static final int ic_play=0x7f02003b;
        public static final int ic_plusone_medium_off_client=0x7f02003c;
        public static final int ic_plusone_small_off_client=0x7f02003d;
        public static final int ic_plusone_standard_off_client=0x7f02003e;
        public static final int ic_plusone_tall_off_client=0x7f02003f;
        public static final int ic_scores=0x7f020040;
        public static final int main_menu_about_btn_style=0x7f020041;
        public static final int main_menu_btn_style=0x7f020042;
        public static final int main_menu_plays_btn_style=0x7f020043;
        public static final int main_menu_reviews_btn_style=0x7f020044;
        public static final int main_menu_rounded_btn_blue=0x7f020045;
        public static final int main_menu_rounded_btn_gray=0x7f020046;
        public static final int main_menu_scores_btn_style=0x7f020047;
        public static final int navigation_next_item=0x7f020048;
        public static final int radio_btn_bg=0x7f020049;
        public static final int radio_btn_bg_green=0x7f02004a;
        public static final int radio_btn_normal=0x7f02004b;
        public static final int radio_btn_pressed=0x7f02004c;
        public static final int radio_btn_pressed_new=0x7f02004d;
        public static final int review_bg=0x7f02004e;
        public static final int splash=0x7f02004f;
        public static final int strip=0x7f020050;
        public static final int total_question_count=0x7f020051;
        public static final int trans_black=0x7f020052;
        public static final int transparent_bg=0x7f020053;
    }
    public static final class id {
        public static final int TimerLayout=0x7f050015;
        public static final int about=0x7f050027;
        public static final int aboutImage=0x7f050008;
        public static final int actClick=0x7f050006;
        public static final int actbar=0x7f050005;
        public static final int actbarName=0x7f05000b;
        public static final int action_settings=0x7f05006d;
        public static final int adView=0x7f050019;
        public static final int addLayouot=0x7f05003a;
        public static final int addLayout=0x7f05001b;
        public static final int addsLayout=0x7f050018;
        public static final int all=0x7f050034;
        public static final int allItemsCB=0x7f050035;
        public static final int btlist=0x7f05004d;
        public static final int btnDialogCancel=0x7f050038;
        public static final int btnHint=0x7f050055;
        public static final int btnLater=0x7f05005e;
        public static final int btnNever=0x7f05005d;
        public static final int btnNoOfHint=0x7f050056;
        public static final int btnQsInEachCat=0x7f050030;
        public static final int btnQuestionAnswered=0x7f050061;
        public static final int btnQuestions=0x7f050053;
        public static final int btnQuestionsCorrect=0x7f050063;
        public static final int btnReview=0x7f05005f;
        public static final int btnScore=0x7f05004f;
        public static final int btnScorePerHint=0x7f05005a;
        public static final int btnScorePerHintText=0x7f050059;
        public static final int btnScorePerQText=0x7f050057;
        public static final int btnScorePerQs=0x7f050058;
        public static final int btnTimeTaken=0x7f050065;
        public static final int btnTotalAns=0x7f050062;
        public static final int btnTotalCorrect=0x7f050064;
        public static final int btnTotalQuest=0x7f050054;
        public static final int btnTotalScore=0x7f050050;
        public static final int btnTotalTime=0x7f050066;
        public static final int button1=0x7f05002f;
        public static final int buttonAbout=0x7f050028;
        public static final int buttonIdea=0x7f050044;
        public static final int buttonLearn=0x7f050022;
        public static final int buttonOptions=0x7f050025;
        public static final int buttonPlayConfigQuiz=0x7f050012;
        public static final int buttonPlayed=0x7f05001f;
        public static final int buttonQuitQuiz=0x7f050014;
        public static final int buttonSelectCategories=0x7f050011;
        public static final int checkBoxCat=0x7f050032;
        public static final int ediTextNumOfQs=0x7f05000e;
        public static final int editTextTimeLimit=0x7f050010;
        public static final int email=0x7f05000a;
        public static final int flash=0x7f050021;
        public static final int hybrid=0x7f050004;
        public static final int imageView=0x7f05002d;
        public static final int imageView1=0x7f05002b;
        public static final int imageView2=0x7f05003c;
        public static final int imageView3=0x7f05003d;
        public static final int imageViewQues=0x7f050043;
        public static final int learnTextView=0x7f05003b;
        public static final int linearLayout=0x7f05000c;
        public static final int linearLayout2=0x7f050041;
        public static final int list=0x7f05006a;
        public static final int listView1=0x7f05002e;
        public static final int listViewLearnCategory=0x7f05003e;
        public static final int mainLayout=0x7f05004c;
        public static final int mainResultActivityLayout=0x7f050060;
        public static final int mainResultLayout=0x7f05004e;
        public static final int mainSpeedResultLayout=0x7f05006c;
        public static final int menu=0x7f05001c;
        public static final int menu_about=0x7f050026;
        public static final int menu_flash=0x7f050020;
        public static final int menu_play=0x7f05001d;
        public static final int menu_score=0x7f050023;
        public static final int navigationBtn=0x7f050007;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int okbutton=0x7f05006b;
        public static final int oneChanceRound=0x7f05004a;
        public static final int pager=0x7f050017;
        public static final int pagerLayout=0x7f050039;
        public static final int play=0x7f05001e;
        public static final int radioButtonAnsFour=0x7f050048;
        public static final int radioButtonAnsOne=0x7f050045;
        public static final int radioButtonAnsThree=0x7f050047;
        public static final int radioButtonAnsTwo=0x7f050046;
        public static final int relativeLayout=0x7f05003f;
        public static final int satellite=0x7f050002;
        public static final int score=0x7f050024;
        public static final int scoresList=0x7f05002a;
        public static final int scroll=0x7f05001a;
        public static final int scrollView=0x7f050036;
        public static final int speedRoundBtn=0x7f05004b;
        public static final int tVNoScoreAvailable=0x7f050029;
        public static final int tVNumofQs=0x7f05000d;
        public static final int tVTimeLimit=0x7f05000f;
        public static final int terrain=0x7f050003;
        public static final int testModeBtn=0x7f050049;
        public static final int textCategoryDialog=0x7f050033;
        public static final int textHint=0x7f050037;
        public static final int textViewBrowseItem=0x7f05002c;
        public static final int textViewCategory=0x7f050040;
        public static final int textViewDate=0x7f050069;
        public static final int textViewName=0x7f050067;
        public static final int textViewPercentage=0x7f050068;
        public static final int textViewQuestion=0x7f050042;
        public static final int textViewQuestionNumber=0x7f050013;
        public static final int textViewTimer=0x7f050016;
        public static final int tvCategoryName=0x7f050031;
        public static final int txtAbout=0x7f050009;
        public static final int txtMessage=0x7f05005c;
        public static final int txtScorePer=0x7f050052;
        public static final int txtScorePerText=0x7f050051;
        public static final int txtTitle=0x7f05005b;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int about_us=0x7f030000;
        public static final int activity_configure=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_main_menu=0x7f030003;
        public static final int activity_scores=0x7f030004;
        public static final int activity_splash=0x7f030005;
        public static final int browse_list_item=0x7f030006;
        public static final int category_view_fragment=0x7f030007;
        public static final int category_view_list_item=0x7f030008;
        public static final int dialog_custom_title=0x7f030009;
        public static final int dialog_hint=0x7f03000a;
        public static final int learn_activity=0x7f03000b;
        public static final int learn_activity_item=0x7f03000c;
        public static final int learn_category_activity=0x7f03000d;
        public static final int main_activity_item=0x7f03000e;
        public static final int mode_menu=0x7f03000f;
        public static final int mysimple_list_item_multiple_choice=0x7f030010;
        public static final int one_chance_mode=0x7f030011;
        public static final int one_chance_result=0x7f030012;
        public static final int rate_my_app=0x7f030013;
        public static final int result_activity=0x7f030014;
        public static final int score_list_item=0x7f030015;
        public static final int select_category_dialog=0x7f030016;
        public static final int speed_round_result=0x7f030017;
    }
    public static final class menu {
        public static final int splash=0x7f0b0000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int CategoryDialogBgColor=0x7f0a0014;
        public static final int CustomDialog=0x7f0a0002;
        public static final int CustomDialogUpgrade=0x7f0a0007;
        public static final int DarkBlueStyle=0x7f0a000c;
        public static final int DialogWindowTitle=0x7f0a0006;
        public static final int GreenBtnStyle=0x7f0a000b;
        public static final int LightBlueBtnStyle=0x7f0a0009;
        public static final int MyDialogWindowTitle=0x7f0a0008;
        public static final int OrangeBtnStyle=0x7f0a000a;
        public static final int PauseDialog=0x7f0a0004;
        public static final int PauseDialogTitle=0x7f0a0005;
        public static final int QuestResultTextStyle=0x7f0a0013;
        public static final int QuizAnswersBtnStyle=0x7f0a0012;
        public static final int ReviewButtonColor=0x7f0a0010;
        public static final int ReviewMessageColor=0x7f0a0011;
        public static final int ReviewScreenBackground=0x7f0a000e;
        public static final int ReviewTitleColor=0x7f0a000f;
        public static final int WhiteBackground=0x7f0a000d;
        public static final int dialog_light=0x7f0a0003;
    }
    public static final class string {
        public static final int All=0x7f06003b;
        public static final int Categories=0x7f060045;
        public static final int Data_URL=0x7f060047;
        public static final int LastChanceResults=0x7f060022;
        public static final int Later=0x7f060055;
        public static final int Never=0x7f060056;
        public static final int Reviews=0x7f060054;
        public static final int SPEEDROUNDRESULTS=0x7f060023;
        public static final int TESTRESULTS=0x7f060024;
        public static final int UpgradeURL=0x7f060048;
        public static final int aboutBtn=0x7f060043;
        public static final int aboutUsName=0x7f060025;
        public static final int about_us_msg=0x7f060038;
        public static final int action_settings=0x7f06002b;
        public static final int actname=0x7f06001c;
        public static final int adUnitID=0x7f060046;
        public static final int all=0x7f06003a;
        public static final int app_name=0x7f06001e;
        public static final int attempted_questions=0x7f06004a;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int cancel=0x7f060031;
        public static final int categories=0x7f06003f;
        public static final int categoryPickerToggler=0x7f060057;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int configQuizName=0x7f06001f;
        public static final int emailLink=0x7f060039;
        public static final int enterUserName=0x7f06002f;
        public static final int first_launch=0x7f060051;
        public static final int flashCardBtn=0x7f060041;
        public static final int ga_trackingId=0x7f06001b;
        public static final int hello_world=0x7f06002c;
        public static final int hints_used=0x7f06004c;
        public static final int imgdesc=0x7f06001d;
        public static final int learn=0x7f060037;
        public static final int location_client_powered_by_google=0x7f06001a;
        public static final int noScore=0x7f060044;
        public static final int numberOfQs=0x7f06003c;
        public static final int ok=0x7f060030;
        public static final int oneChanceMode=0x7f060029;
        public static final int oneChanceTotalQuestions=0x7f060049;
        public static final int package_name=0x7f060053;
        public static final int playBtn=0x7f060040;
        public static final int playMode=0x7f060026;
        public static final int qestionAnswered=0x7f060033;
        public static final int questionsCorrected=0x7f060034;
        public static final int quizCategories=0x7f06002e;
        public static final int reminder=0x7f060052;
        public static final int resultsName=0x7f060021;
        public static final int score=0x7f060035;
        public static final int scoreMode=0x7f060027;
        public static final int scoreName=0x7f060020;
        public static final int scorePerHint=0x7f060050;
        public static final int scorePerHintText=0x7f06004e;
        public static final int scorePerQs=0x7f06004f;
        public static final int scorePerQsText=0x7f06004d;
        public static final int scorePercentage=0x7f06004b;
        public static final int scoresBtn=0x7f060042;
        public static final int secsPerQs=0x7f06003e;
        public static final int speedRound=0x7f06002a;
        public static final int splashMessage=0x7f06002d;
        public static final int testMode=0x7f060028;
        public static final int timeLimit=0x7f06003d;
        public static final int timeTaken=0x7f060036;
        public static final int total_questions=0x7f060032;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#adSize}
         * attribute's value can be found in the {@link #AdsAttrs} array.
         */
        public static final int AdsAttrs_adSize = 0;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#adSizes}
         * attribute's value can be found in the {@link #AdsAttrs} array.
         */
        public static final int AdsAttrs_adSizes = 1;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#adUnitId}
         * attribute's value can be found in the {@link #AdsAttrs} array.
         */
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] AutoScaleTextView = {
            0x7f010012
        };
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#minTextSize}
         * attribute's value can be found in the {@link #AutoScaleTextView} array.
         */
        public static final int AutoScaleTextView_minTextSize = 0;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 
            0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 
            0x7f01000f, 0x7f010010
        };
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#cameraBearing}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraBearing = 1;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#cameraTargetLat}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#cameraTargetLng}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#cameraTilt}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraTilt = 4;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#cameraZoom}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraZoom = 5;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#mapType}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_mapType = 0;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#uiCompass}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiCompass = 6;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#uiRotateGestures}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#uiScrollGestures}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#uiTiltGestures}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#uiZoomControls}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#uiZoomGestures}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#useViewLifecycle}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
         * <p>This symbol is the offset where the {@link com.alvibex.philippineshistoryquiz.R.attr#zOrderOnTop}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
