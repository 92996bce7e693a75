package com.bralalor;

public final class R {
  public static final class anim {
  }

  public static final class attr {
  }

  public static final class color {
    public static int colorLowerA = 2131099941;

    public static int colorLowerB = 2131100876;
  }

  public static final class dimen {
  }

  public static final class drawable {
    public static int drawableResA = 2131231353;

    public static int drawableResB = 2131231355;

    public static int drawableResC = 2131231357;

    public static int drawableResD = 2131231359;

    public static int drawableResE = 2131231361;

    public static int drawableResF = 2131231365;

    public static int drawableResG = 2131231368;

    public static int drawableResH = 2131231380;

    public static int drawableResI = 2131231390;

    public static int drawableResJ = 2131231394;

    public static int drawableResK = 2131231396;

    public static int drawableResL = 2131231399;

    public static int drawableResM = 2131231402;

    public static int drawableResN = 2131231413;

    public static int drawableResO = 2131231424;

    public static int drawableResP = 2131231427;

    public static int drawableResQ = 2131231433;

    public static int drawableResR = 2131231913;

    public static int drawableResS = 2131231916;

    public static int drawableResT = 2131231992;

    public static int drawableResU = 2131231993;

    public static int drawableResV = 2131231994;

    public static int drawableResW = 2131231995;

    public static int drawableResX = 2131231998;

    public static int drawableResY = 2131232000;

    public static int drawableResZ = 2131232002;

    public static int drawableResLowerA = 2131230977;

    public static int drawableResLowerA0 = 2131232297;

    public static int drawableResLowerB = 2131230978;

    public static int drawableResLowerC = 2131230979;

    public static int drawableResLowerD = 2131231005;

    public static int drawableResLowerE = 2131231006;

    public static int drawableResLowerF = 2131231012;

    public static int drawableResLowerG = 2131231016;

    public static int drawableResLowerH = 2131231018;

    public static int drawableResLowerI = 2131231020;

    public static int drawableResLowerJ = 2131231022;

    public static int drawableResLowerK = 2131231023;

    public static int drawableResLowerL = 2131231026;

    public static int drawableResLowerM = 2131231033;

    public static int drawableResLowerN = 2131231047;

    public static int drawableResLowerO = 2131231048;

    public static int drawableResLowerP = 2131231070;

    public static int drawableResLowerQ = 2131231086;

    public static int drawableResLowerR = 2131231087;

    public static int drawableResLowerS = 2131231097;

    public static int drawableResLowerT = 2131231290;

    public static int drawableResLowerU = 2131231298;

    public static int drawableResLowerV = 2131231307;

    public static int drawableResLowerW = 2131231325;

    public static int drawableResLowerX = 2131231345;

    public static int drawableResLowerY = 2131231347;

    public static int drawableResLowerZ = 2131231349;
  }

  public static final class id {
    public static int viewIdA = 2131296444;

    public static int viewIdA0 = 2131296871;

    public static int viewIdA1 = 2131297010;

    public static int viewIdA2 = 2131297822;

    public static int viewIdA3 = 2131297902;

    public static int viewIdA4 = 2131298457;

    public static int viewIdA5 = 2131299330;

    public static int viewIdA6 = 2131299404;

    public static int viewIdA7 = 2131299474;

    public static int viewIdA8 = 2131299543;

    public static int viewIdA9 = 2131299600;

    public static int viewIdAa = 2131299658;

    public static int viewIdB = 2131296445;

    public static int viewIdB0 = 2131296872;

    public static int viewIdB1 = 2131297011;

    public static int viewIdB2 = 2131297823;

    public static int viewIdB3 = 2131297903;

    public static int viewIdB4 = 2131298458;

    public static int viewIdB5 = 2131299331;

    public static int viewIdB6 = 2131299405;

    public static int viewIdB7 = 2131299475;

    public static int viewIdB8 = 2131299544;

    public static int viewIdB9 = 2131299601;

    public static int viewIdBa = 2131299659;

    public static int viewIdC = 2131296446;

    public static int viewIdC0 = 2131296873;

    public static int viewIdC1 = 2131297012;

    public static int viewIdC2 = 2131297825;

    public static int viewIdC3 = 2131297904;

    public static int viewIdC4 = 2131298459;

    public static int viewIdC5 = 2131299332;

    public static int viewIdC6 = 2131299406;

    public static int viewIdC7 = 2131299476;

    public static int viewIdC8 = 2131299546;

    public static int viewIdC9 = 2131299602;

    public static int viewIdCa = 2131299660;

    public static int viewIdD = 2131296447;

    public static int viewIdD0 = 2131296874;

    public static int viewIdD1 = 2131297013;

    public static int viewIdD2 = 2131297826;

    public static int viewIdD3 = 2131297905;

    public static int viewIdD4 = 2131298460;

    public static int viewIdD5 = 2131299333;

    public static int viewIdD6 = 2131299407;

    public static int viewIdD7 = 2131299477;

    public static int viewIdD8 = 2131299547;

    public static int viewIdD9 = 2131299603;

    public static int viewIdDa = 2131299661;

    public static int viewIdE = 2131296448;

    public static int viewIdE0 = 2131296875;

    public static int viewIdE1 = 2131297014;

    public static int viewIdE2 = 2131297827;

    public static int viewIdE3 = 2131297906;

    public static int viewIdE4 = 2131298461;

    public static int viewIdE5 = 2131299334;

    public static int viewIdE6 = 2131299408;

    public static int viewIdE7 = 2131299478;

    public static int viewIdE8 = 2131299549;

    public static int viewIdE9 = 2131299604;

    public static int viewIdEa = 2131299662;

    public static int viewIdF = 2131296450;

    public static int viewIdF0 = 2131296876;

    public static int viewIdF1 = 2131297016;

    public static int viewIdF2 = 2131297828;

    public static int viewIdF3 = 2131297907;

    public static int viewIdF4 = 2131298462;

    public static int viewIdF5 = 2131299335;

    public static int viewIdF6 = 2131299410;

    public static int viewIdF7 = 2131299479;

    public static int viewIdF8 = 2131299550;

    public static int viewIdF9 = 2131299605;

    public static int viewIdFa = 2131299663;

    public static int viewIdG = 2131296455;

    public static int viewIdG0 = 2131296877;

    public static int viewIdG1 = 2131297018;

    public static int viewIdG2 = 2131297829;

    public static int viewIdG3 = 2131298285;

    public static int viewIdG4 = 2131298463;

    public static int viewIdG5 = 2131299337;

    public static int viewIdG6 = 2131299414;

    public static int viewIdG7 = 2131299480;

    public static int viewIdG8 = 2131299551;

    public static int viewIdG9 = 2131299606;

    public static int viewIdGa = 2131299664;

    public static int viewIdH = 2131296457;

    public static int viewIdH0 = 2131296878;

    public static int viewIdH1 = 2131297019;

    public static int viewIdH2 = 2131297830;

    public static int viewIdH3 = 2131298286;

    public static int viewIdH4 = 2131298464;

    public static int viewIdH5 = 2131299338;

    public static int viewIdH6 = 2131299415;

    public static int viewIdH7 = 2131299481;

    public static int viewIdH8 = 2131299552;

    public static int viewIdH9 = 2131299607;

    public static int viewIdHa = 2131299665;

    public static int viewIdI = 2131296458;

    public static int viewIdI0 = 2131296879;

    public static int viewIdI1 = 2131297020;

    public static int viewIdI2 = 2131297831;

    public static int viewIdI3 = 2131298315;

    public static int viewIdI4 = 2131298465;

    public static int viewIdI5 = 2131299339;

    public static int viewIdI6 = 2131299417;

    public static int viewIdI7 = 2131299482;

    public static int viewIdI8 = 2131299553;

    public static int viewIdI9 = 2131299608;

    public static int viewIdIa = 2131299666;

    public static int viewIdJ = 2131296459;

    public static int viewIdJ0 = 2131296880;

    public static int viewIdJ1 = 2131297021;

    public static int viewIdJ2 = 2131297832;

    public static int viewIdJ3 = 2131298344;

    public static int viewIdJ4 = 2131298466;

    public static int viewIdJ5 = 2131299340;

    public static int viewIdJ6 = 2131299418;

    public static int viewIdJ7 = 2131299483;

    public static int viewIdJ8 = 2131299554;

    public static int viewIdJ9 = 2131299609;

    public static int viewIdJa = 2131299667;

    public static int viewIdK = 2131296460;

    public static int viewIdK0 = 2131296881;

    public static int viewIdK1 = 2131297022;

    public static int viewIdK2 = 2131297834;

    public static int viewIdK3 = 2131298362;

    public static int viewIdK4 = 2131298467;

    public static int viewIdK5 = 2131299341;

    public static int viewIdK6 = 2131299419;

    public static int viewIdK7 = 2131299484;

    public static int viewIdK8 = 2131299555;

    public static int viewIdK9 = 2131299611;

    public static int viewIdKa = 2131299668;

    public static int viewIdL = 2131296461;

    public static int viewIdL0 = 2131296882;

    public static int viewIdL1 = 2131297023;

    public static int viewIdL2 = 2131297835;

    public static int viewIdL3 = 2131298364;

    public static int viewIdL4 = 2131298468;

    public static int viewIdL5 = 2131299342;

    public static int viewIdL6 = 2131299420;

    public static int viewIdL7 = 2131299485;

    public static int viewIdL8 = 2131299556;

    public static int viewIdL9 = 2131299612;

    public static int viewIdLa = 2131299685;

    public static int viewIdM = 2131296462;

    public static int viewIdM0 = 2131296883;

    public static int viewIdM1 = 2131297024;

    public static int viewIdM2 = 2131297836;

    public static int viewIdM3 = 2131298371;

    public static int viewIdM4 = 2131298481;

    public static int viewIdM5 = 2131299343;

    public static int viewIdM6 = 2131299421;

    public static int viewIdM7 = 2131299486;

    public static int viewIdM8 = 2131299557;

    public static int viewIdM9 = 2131299613;

    public static int viewIdMa = 2131299686;

    public static int viewIdN = 2131296463;

    public static int viewIdN0 = 2131296884;

    public static int viewIdN1 = 2131297029;

    public static int viewIdN2 = 2131297837;

    public static int viewIdN3 = 2131298372;

    public static int viewIdN4 = 2131298483;

    public static int viewIdN5 = 2131299344;

    public static int viewIdN6 = 2131299425;

    public static int viewIdN7 = 2131299487;

    public static int viewIdN8 = 2131299558;

    public static int viewIdN9 = 2131299614;

    public static int viewIdNa = 2131299687;

    public static int viewIdO = 2131296465;

    public static int viewIdO0 = 2131296886;

    public static int viewIdO1 = 2131297030;

    public static int viewIdO2 = 2131297838;

    public static int viewIdO3 = 2131298373;

    public static int viewIdO4 = 2131298508;

    public static int viewIdO5 = 2131299345;

    public static int viewIdO6 = 2131299431;

    public static int viewIdO7 = 2131299488;

    public static int viewIdO8 = 2131299559;

    public static int viewIdO9 = 2131299615;

    public static int viewIdOa = 2131299688;

    public static int viewIdP = 2131296466;

    public static int viewIdP0 = 2131296887;

    public static int viewIdP1 = 2131297031;

    public static int viewIdP2 = 2131297839;

    public static int viewIdP3 = 2131298374;

    public static int viewIdP4 = 2131298589;

    public static int viewIdP5 = 2131299346;

    public static int viewIdP6 = 2131299432;

    public static int viewIdP7 = 2131299489;

    public static int viewIdP8 = 2131299560;

    public static int viewIdP9 = 2131299616;

    public static int viewIdPa = 2131299691;

    public static int viewIdQ = 2131296468;

    public static int viewIdQ0 = 2131296888;

    public static int viewIdQ1 = 2131297032;

    public static int viewIdQ2 = 2131297840;

    public static int viewIdQ3 = 2131298396;

    public static int viewIdQ4 = 2131298598;

    public static int viewIdQ5 = 2131299347;

    public static int viewIdQ6 = 2131299433;

    public static int viewIdQ7 = 2131299490;

    public static int viewIdQ8 = 2131299561;

    public static int viewIdQ9 = 2131299617;

    public static int viewIdQa = 2131299708;

    public static int viewIdR = 2131296469;

    public static int viewIdR0 = 2131296889;

    public static int viewIdR1 = 2131297034;

    public static int viewIdR2 = 2131297841;

    public static int viewIdR3 = 2131298399;

    public static int viewIdR4 = 2131298628;

    public static int viewIdR5 = 2131299348;

    public static int viewIdR6 = 2131299435;

    public static int viewIdR7 = 2131299491;

    public static int viewIdR8 = 2131299562;

    public static int viewIdR9 = 2131299618;

    public static int viewIdRa = 2131299709;

    public static int viewIdS = 2131296470;

    public static int viewIdS0 = 2131296890;

    public static int viewIdS1 = 2131297035;

    public static int viewIdS2 = 2131297842;

    public static int viewIdS3 = 2131298404;

    public static int viewIdS4 = 2131298639;

    public static int viewIdS5 = 2131299350;

    public static int viewIdS6 = 2131299437;

    public static int viewIdS7 = 2131299492;

    public static int viewIdS8 = 2131299563;

    public static int viewIdS9 = 2131299619;

    public static int viewIdT = 2131296471;

    public static int viewIdT0 = 2131296891;

    public static int viewIdT1 = 2131297036;

    public static int viewIdT2 = 2131297843;

    public static int viewIdT3 = 2131298405;

    public static int viewIdT4 = 2131298640;

    public static int viewIdT5 = 2131299351;

    public static int viewIdT6 = 2131299438;

    public static int viewIdT7 = 2131299493;

    public static int viewIdT8 = 2131299564;

    public static int viewIdT9 = 2131299620;

    public static int viewIdU = 2131296478;

    public static int viewIdU0 = 2131296892;

    public static int viewIdU1 = 2131297037;

    public static int viewIdU2 = 2131297844;

    public static int viewIdU3 = 2131298406;

    public static int viewIdU4 = 2131298641;

    public static int viewIdU5 = 2131299352;

    public static int viewIdU6 = 2131299440;

    public static int viewIdU7 = 2131299494;

    public static int viewIdU8 = 2131299565;

    public static int viewIdU9 = 2131299621;

    public static int viewIdV = 2131296483;

    public static int viewIdV0 = 2131296893;

    public static int viewIdV1 = 2131297039;

    public static int viewIdV2 = 2131297845;

    public static int viewIdV3 = 2131298412;

    public static int viewIdV4 = 2131298643;

    public static int viewIdV5 = 2131299353;

    public static int viewIdV6 = 2131299441;

    public static int viewIdV7 = 2131299495;

    public static int viewIdV8 = 2131299566;

    public static int viewIdV9 = 2131299622;

    public static int viewIdW = 2131296487;

    public static int viewIdW0 = 2131296895;

    public static int viewIdW1 = 2131297041;

    public static int viewIdW2 = 2131297846;

    public static int viewIdW3 = 2131298413;

    public static int viewIdW4 = 2131298645;

    public static int viewIdW5 = 2131299355;

    public static int viewIdW6 = 2131299442;

    public static int viewIdW7 = 2131299496;

    public static int viewIdW8 = 2131299567;

    public static int viewIdW9 = 2131299623;

    public static int viewIdX = 2131296488;

    public static int viewIdX0 = 2131296896;

    public static int viewIdX1 = 2131297042;

    public static int viewIdX2 = 2131297847;

    public static int viewIdX3 = 2131298414;

    public static int viewIdX4 = 2131299294;

    public static int viewIdX5 = 2131299356;

    public static int viewIdX6 = 2131299443;

    public static int viewIdX7 = 2131299497;

    public static int viewIdX8 = 2131299568;

    public static int viewIdX9 = 2131299624;

    public static int viewIdY = 2131296489;

    public static int viewIdY0 = 2131296917;

    public static int viewIdY1 = 2131297046;

    public static int viewIdY2 = 2131297848;

    public static int viewIdY3 = 2131298415;

    public static int viewIdY4 = 2131299295;

    public static int viewIdY5 = 2131299358;

    public static int viewIdY6 = 2131299444;

    public static int viewIdY7 = 2131299498;

    public static int viewIdY8 = 2131299569;

    public static int viewIdY9 = 2131299625;

    public static int viewIdZ = 2131296490;

    public static int viewIdZ0 = 2131296918;

    public static int viewIdZ1 = 2131297047;

    public static int viewIdZ2 = 2131297849;

    public static int viewIdZ3 = 2131298416;

    public static int viewIdZ4 = 2131299296;

    public static int viewIdZ5 = 2131299359;

    public static int viewIdZ6 = 2131299445;

    public static int viewIdZ7 = 2131299499;

    public static int viewIdZ8 = 2131299570;

    public static int viewIdZ9 = 2131299626;

    public static int viewIdLowerA = 2131296280;

    public static int viewIdLowerA0 = 2131296491;

    public static int viewIdLowerA1 = 2131296919;

    public static int viewIdLowerA2 = 2131297048;

    public static int viewIdLowerA3 = 2131297850;

    public static int viewIdLowerA4 = 2131298417;

    public static int viewIdLowerA5 = 2131299297;

    public static int viewIdLowerA6 = 2131299360;

    public static int viewIdLowerA7 = 2131299446;

    public static int viewIdLowerA8 = 2131299500;

    public static int viewIdLowerA9 = 2131299571;

    public static int viewIdLowerAa = 2131299627;

    public static int viewIdLowerB = 2131296359;

    public static int viewIdLowerB0 = 2131296492;

    public static int viewIdLowerB1 = 2131296925;

    public static int viewIdLowerB2 = 2131297049;

    public static int viewIdLowerB3 = 2131297851;

    public static int viewIdLowerB4 = 2131298418;

    public static int viewIdLowerB5 = 2131299299;

    public static int viewIdLowerB6 = 2131299361;

    public static int viewIdLowerB7 = 2131299447;

    public static int viewIdLowerB8 = 2131299501;

    public static int viewIdLowerB9 = 2131299572;

    public static int viewIdLowerBa = 2131299628;

    public static int viewIdLowerC = 2131296360;

    public static int viewIdLowerC0 = 2131296493;

    public static int viewIdLowerC1 = 2131296934;

    public static int viewIdLowerC2 = 2131297050;

    public static int viewIdLowerC3 = 2131297852;

    public static int viewIdLowerC4 = 2131298419;

    public static int viewIdLowerC5 = 2131299303;

    public static int viewIdLowerC6 = 2131299362;

    public static int viewIdLowerC7 = 2131299448;

    public static int viewIdLowerC8 = 2131299502;

    public static int viewIdLowerC9 = 2131299573;

    public static int viewIdLowerCa = 2131299629;

    public static int viewIdLowerD = 2131296397;

    public static int viewIdLowerD0 = 2131296494;

    public static int viewIdLowerD1 = 2131296935;

    public static int viewIdLowerD2 = 2131297051;

    public static int viewIdLowerD3 = 2131297853;

    public static int viewIdLowerD4 = 2131298420;

    public static int viewIdLowerD5 = 2131299304;

    public static int viewIdLowerD6 = 2131299363;

    public static int viewIdLowerD7 = 2131299449;

    public static int viewIdLowerD8 = 2131299503;

    public static int viewIdLowerD9 = 2131299574;

    public static int viewIdLowerDa = 2131299630;

    public static int viewIdLowerE = 2131296419;

    public static int viewIdLowerE0 = 2131296495;

    public static int viewIdLowerE1 = 2131296936;

    public static int viewIdLowerE2 = 2131297052;

    public static int viewIdLowerE3 = 2131297854;

    public static int viewIdLowerE4 = 2131298421;

    public static int viewIdLowerE5 = 2131299305;

    public static int viewIdLowerE6 = 2131299364;

    public static int viewIdLowerE7 = 2131299450;

    public static int viewIdLowerE8 = 2131299504;

    public static int viewIdLowerE9 = 2131299575;

    public static int viewIdLowerEa = 2131299631;

    public static int viewIdLowerF = 2131296420;

    public static int viewIdLowerF0 = 2131296496;

    public static int viewIdLowerF1 = 2131296939;

    public static int viewIdLowerF2 = 2131297053;

    public static int viewIdLowerF3 = 2131297855;

    public static int viewIdLowerF4 = 2131298422;

    public static int viewIdLowerF5 = 2131299306;

    public static int viewIdLowerF6 = 2131299369;

    public static int viewIdLowerF7 = 2131299451;

    public static int viewIdLowerF8 = 2131299505;

    public static int viewIdLowerF9 = 2131299576;

    public static int viewIdLowerFa = 2131299632;

    public static int viewIdLowerG = 2131296422;

    public static int viewIdLowerG0 = 2131296497;

    public static int viewIdLowerG1 = 2131296971;

    public static int viewIdLowerG2 = 2131297056;

    public static int viewIdLowerG3 = 2131297856;

    public static int viewIdLowerG4 = 2131298423;

    public static int viewIdLowerG5 = 2131299307;

    public static int viewIdLowerG6 = 2131299370;

    public static int viewIdLowerG7 = 2131299452;

    public static int viewIdLowerG8 = 2131299508;

    public static int viewIdLowerG9 = 2131299577;

    public static int viewIdLowerGa = 2131299633;

    public static int viewIdLowerH = 2131296423;

    public static int viewIdLowerH0 = 2131296498;

    public static int viewIdLowerH1 = 2131296972;

    public static int viewIdLowerH2 = 2131297057;

    public static int viewIdLowerH3 = 2131297857;

    public static int viewIdLowerH4 = 2131298424;

    public static int viewIdLowerH5 = 2131299308;

    public static int viewIdLowerH6 = 2131299371;

    public static int viewIdLowerH7 = 2131299453;

    public static int viewIdLowerH8 = 2131299509;

    public static int viewIdLowerH9 = 2131299578;

    public static int viewIdLowerHa = 2131299634;

    public static int viewIdLowerI = 2131296425;

    public static int viewIdLowerI0 = 2131296499;

    public static int viewIdLowerI1 = 2131296976;

    public static int viewIdLowerI2 = 2131297059;

    public static int viewIdLowerI3 = 2131297858;

    public static int viewIdLowerI4 = 2131298426;

    public static int viewIdLowerI5 = 2131299309;

    public static int viewIdLowerI6 = 2131299372;

    public static int viewIdLowerI7 = 2131299454;

    public static int viewIdLowerI8 = 2131299510;

    public static int viewIdLowerI9 = 2131299579;

    public static int viewIdLowerIa = 2131299635;

    public static int viewIdLowerJ = 2131296426;

    public static int viewIdLowerJ0 = 2131296500;

    public static int viewIdLowerJ1 = 2131296978;

    public static int viewIdLowerJ2 = 2131297060;

    public static int viewIdLowerJ3 = 2131297859;

    public static int viewIdLowerJ4 = 2131298437;

    public static int viewIdLowerJ5 = 2131299310;

    public static int viewIdLowerJ6 = 2131299373;

    public static int viewIdLowerJ7 = 2131299455;

    public static int viewIdLowerJ8 = 2131299511;

    public static int viewIdLowerJ9 = 2131299580;

    public static int viewIdLowerJa = 2131299636;

    public static int viewIdLowerK = 2131296427;

    public static int viewIdLowerK0 = 2131296501;

    public static int viewIdLowerK1 = 2131296979;

    public static int viewIdLowerK2 = 2131297062;

    public static int viewIdLowerK3 = 2131297863;

    public static int viewIdLowerK4 = 2131298438;

    public static int viewIdLowerK5 = 2131299311;

    public static int viewIdLowerK6 = 2131299388;

    public static int viewIdLowerK7 = 2131299456;

    public static int viewIdLowerK8 = 2131299512;

    public static int viewIdLowerK9 = 2131299581;

    public static int viewIdLowerKa = 2131299637;

    public static int viewIdLowerL = 2131296428;

    public static int viewIdLowerL0 = 2131296502;

    public static int viewIdLowerL1 = 2131296992;

    public static int viewIdLowerL2 = 2131297063;

    public static int viewIdLowerL3 = 2131297864;

    public static int viewIdLowerL4 = 2131298439;

    public static int viewIdLowerL5 = 2131299312;

    public static int viewIdLowerL6 = 2131299389;

    public static int viewIdLowerL7 = 2131299457;

    public static int viewIdLowerL8 = 2131299513;

    public static int viewIdLowerL9 = 2131299583;

    public static int viewIdLowerLa = 2131299639;

    public static int viewIdLowerM = 2131296429;

    public static int viewIdLowerM0 = 2131296526;

    public static int viewIdLowerM1 = 2131296993;

    public static int viewIdLowerM2 = 2131297064;

    public static int viewIdLowerM3 = 2131297865;

    public static int viewIdLowerM4 = 2131298440;

    public static int viewIdLowerM5 = 2131299313;

    public static int viewIdLowerM6 = 2131299390;

    public static int viewIdLowerM7 = 2131299458;

    public static int viewIdLowerM8 = 2131299514;

    public static int viewIdLowerM9 = 2131299584;

    public static int viewIdLowerMa = 2131299640;

    public static int viewIdLowerN = 2131296430;

    public static int viewIdLowerN0 = 2131296554;

    public static int viewIdLowerN1 = 2131296994;

    public static int viewIdLowerN2 = 2131297065;

    public static int viewIdLowerN3 = 2131297866;

    public static int viewIdLowerN4 = 2131298441;

    public static int viewIdLowerN5 = 2131299314;

    public static int viewIdLowerN6 = 2131299391;

    public static int viewIdLowerN7 = 2131299459;

    public static int viewIdLowerN8 = 2131299515;

    public static int viewIdLowerN9 = 2131299585;

    public static int viewIdLowerNa = 2131299641;

    public static int viewIdLowerO = 2131296431;

    public static int viewIdLowerO0 = 2131296555;

    public static int viewIdLowerO1 = 2131296995;

    public static int viewIdLowerO2 = 2131297066;

    public static int viewIdLowerO3 = 2131297867;

    public static int viewIdLowerO4 = 2131298442;

    public static int viewIdLowerO5 = 2131299315;

    public static int viewIdLowerO6 = 2131299392;

    public static int viewIdLowerO7 = 2131299460;

    public static int viewIdLowerO8 = 2131299531;

    public static int viewIdLowerO9 = 2131299586;

    public static int viewIdLowerOa = 2131299642;

    public static int viewIdLowerP = 2131296432;

    public static int viewIdLowerP0 = 2131296584;

    public static int viewIdLowerP1 = 2131296996;

    public static int viewIdLowerP2 = 2131297067;

    public static int viewIdLowerP3 = 2131297868;

    public static int viewIdLowerP4 = 2131298443;

    public static int viewIdLowerP5 = 2131299317;

    public static int viewIdLowerP6 = 2131299393;

    public static int viewIdLowerP7 = 2131299462;

    public static int viewIdLowerP8 = 2131299532;

    public static int viewIdLowerP9 = 2131299587;

    public static int viewIdLowerPa = 2131299644;

    public static int viewIdLowerQ = 2131296433;

    public static int viewIdLowerQ0 = 2131296846;

    public static int viewIdLowerQ1 = 2131296997;

    public static int viewIdLowerQ2 = 2131297068;

    public static int viewIdLowerQ3 = 2131297869;

    public static int viewIdLowerQ4 = 2131298444;

    public static int viewIdLowerQ5 = 2131299318;

    public static int viewIdLowerQ6 = 2131299394;

    public static int viewIdLowerQ7 = 2131299464;

    public static int viewIdLowerQ8 = 2131299533;

    public static int viewIdLowerQ9 = 2131299588;

    public static int viewIdLowerQa = 2131299645;

    public static int viewIdLowerR = 2131296434;

    public static int viewIdLowerR0 = 2131296847;

    public static int viewIdLowerR1 = 2131296998;

    public static int viewIdLowerR2 = 2131297069;

    public static int viewIdLowerR3 = 2131297870;

    public static int viewIdLowerR4 = 2131298445;

    public static int viewIdLowerR5 = 2131299319;

    public static int viewIdLowerR6 = 2131299395;

    public static int viewIdLowerR7 = 2131299465;

    public static int viewIdLowerR8 = 2131299534;

    public static int viewIdLowerR9 = 2131299589;

    public static int viewIdLowerRa = 2131299646;

    public static int viewIdLowerS = 2131296436;

    public static int viewIdLowerS0 = 2131296848;

    public static int viewIdLowerS1 = 2131296999;

    public static int viewIdLowerS2 = 2131297070;

    public static int viewIdLowerS3 = 2131297875;

    public static int viewIdLowerS4 = 2131298446;

    public static int viewIdLowerS5 = 2131299320;

    public static int viewIdLowerS6 = 2131299396;

    public static int viewIdLowerS7 = 2131299466;

    public static int viewIdLowerS8 = 2131299535;

    public static int viewIdLowerS9 = 2131299590;

    public static int viewIdLowerSa = 2131299647;

    public static int viewIdLowerT = 2131296437;

    public static int viewIdLowerT0 = 2131296852;

    public static int viewIdLowerT1 = 2131297002;

    public static int viewIdLowerT2 = 2131297071;

    public static int viewIdLowerT3 = 2131297876;

    public static int viewIdLowerT4 = 2131298447;

    public static int viewIdLowerT5 = 2131299321;

    public static int viewIdLowerT6 = 2131299397;

    public static int viewIdLowerT7 = 2131299467;

    public static int viewIdLowerT8 = 2131299536;

    public static int viewIdLowerT9 = 2131299591;

    public static int viewIdLowerTa = 2131299648;

    public static int viewIdLowerU = 2131296438;

    public static int viewIdLowerU0 = 2131296853;

    public static int viewIdLowerU1 = 2131297003;

    public static int viewIdLowerU2 = 2131297074;

    public static int viewIdLowerU3 = 2131297878;

    public static int viewIdLowerU4 = 2131298448;

    public static int viewIdLowerU5 = 2131299324;

    public static int viewIdLowerU6 = 2131299398;

    public static int viewIdLowerU7 = 2131299468;

    public static int viewIdLowerU8 = 2131299537;

    public static int viewIdLowerU9 = 2131299592;

    public static int viewIdLowerUa = 2131299650;

    public static int viewIdLowerV = 2131296439;

    public static int viewIdLowerV0 = 2131296854;

    public static int viewIdLowerV1 = 2131297004;

    public static int viewIdLowerV2 = 2131297786;

    public static int viewIdLowerV3 = 2131297879;

    public static int viewIdLowerV4 = 2131298450;

    public static int viewIdLowerV5 = 2131299325;

    public static int viewIdLowerV6 = 2131299399;

    public static int viewIdLowerV7 = 2131299469;

    public static int viewIdLowerV8 = 2131299538;

    public static int viewIdLowerV9 = 2131299593;

    public static int viewIdLowerVa = 2131299653;

    public static int viewIdLowerW = 2131296440;

    public static int viewIdLowerW0 = 2131296857;

    public static int viewIdLowerW1 = 2131297005;

    public static int viewIdLowerW2 = 2131297818;

    public static int viewIdLowerW3 = 2131297880;

    public static int viewIdLowerW4 = 2131298451;

    public static int viewIdLowerW5 = 2131299326;

    public static int viewIdLowerW6 = 2131299400;

    public static int viewIdLowerW7 = 2131299470;

    public static int viewIdLowerW8 = 2131299539;

    public static int viewIdLowerW9 = 2131299594;

    public static int viewIdLowerWa = 2131299654;

    public static int viewIdLowerX = 2131296441;

    public static int viewIdLowerX0 = 2131296868;

    public static int viewIdLowerX1 = 2131297006;

    public static int viewIdLowerX2 = 2131297819;

    public static int viewIdLowerX3 = 2131297882;

    public static int viewIdLowerX4 = 2131298452;

    public static int viewIdLowerX5 = 2131299327;

    public static int viewIdLowerX6 = 2131299401;

    public static int viewIdLowerX7 = 2131299471;

    public static int viewIdLowerX8 = 2131299540;

    public static int viewIdLowerX9 = 2131299595;

    public static int viewIdLowerXa = 2131299655;

    public static int viewIdLowerY = 2131296442;

    public static int viewIdLowerY0 = 2131296869;

    public static int viewIdLowerY1 = 2131297008;

    public static int viewIdLowerY2 = 2131297820;

    public static int viewIdLowerY3 = 2131297883;

    public static int viewIdLowerY4 = 2131298453;

    public static int viewIdLowerY5 = 2131299328;

    public static int viewIdLowerY6 = 2131299402;

    public static int viewIdLowerY7 = 2131299472;

    public static int viewIdLowerY8 = 2131299541;

    public static int viewIdLowerY9 = 2131299598;

    public static int viewIdLowerYa = 2131299656;

    public static int viewIdLowerZ = 2131296443;

    public static int viewIdLowerZ0 = 2131296870;

    public static int viewIdLowerZ1 = 2131297009;

    public static int viewIdLowerZ2 = 2131297821;

    public static int viewIdLowerZ3 = 2131297884;

    public static int viewIdLowerZ4 = 2131298455;

    public static int viewIdLowerZ5 = 2131299329;

    public static int viewIdLowerZ6 = 2131299403;

    public static int viewIdLowerZ7 = 2131299473;

    public static int viewIdLowerZ8 = 2131299542;

    public static int viewIdLowerZ9 = 2131299599;

    public static int viewIdLowerZa = 2131299657;
  }

  public static final class layout {
    public static int layoutResA = 2131492935;

    public static int layoutResA0 = 2131493012;

    public static int layoutResA1 = 2131493577;

    public static int layoutResB = 2131492936;

    public static int layoutResB0 = 2131493014;

    public static int layoutResB1 = 2131493578;

    public static int layoutResC = 2131492937;

    public static int layoutResC0 = 2131493016;

    public static int layoutResC1 = 2131493579;

    public static int layoutResD = 2131492938;

    public static int layoutResD0 = 2131493135;

    public static int layoutResD1 = 2131493580;

    public static int layoutResE = 2131492939;

    public static int layoutResE0 = 2131493136;

    public static int layoutResE1 = 2131493582;

    public static int layoutResF = 2131492940;

    public static int layoutResF0 = 2131493137;

    public static int layoutResF1 = 2131493583;

    public static int layoutResG = 2131492941;

    public static int layoutResG0 = 2131493138;

    public static int layoutResG1 = 2131493606;

    public static int layoutResH = 2131492942;

    public static int layoutResH0 = 2131493139;

    public static int layoutResH1 = 2131493772;

    public static int layoutResI = 2131492943;

    public static int layoutResI0 = 2131493140;

    public static int layoutResI1 = 2131493774;

    public static int layoutResJ = 2131492944;

    public static int layoutResJ0 = 2131493144;

    public static int layoutResJ1 = 2131493775;

    public static int layoutResK = 2131492945;

    public static int layoutResK0 = 2131493145;

    public static int layoutResK1 = 2131493776;

    public static int layoutResL = 2131492946;

    public static int layoutResL0 = 2131493146;

    public static int layoutResM = 2131492947;

    public static int layoutResM0 = 2131493148;

    public static int layoutResN = 2131492948;

    public static int layoutResN0 = 2131493152;

    public static int layoutResO = 2131492949;

    public static int layoutResO0 = 2131493153;

    public static int layoutResP = 2131492950;

    public static int layoutResP0 = 2131493154;

    public static int layoutResQ = 2131492951;

    public static int layoutResQ0 = 2131493155;

    public static int layoutResR = 2131492952;

    public static int layoutResR0 = 2131493156;

    public static int layoutResS = 2131492953;

    public static int layoutResS0 = 2131493157;

    public static int layoutResT = 2131492954;

    public static int layoutResT0 = 2131493159;

    public static int layoutResU = 2131492955;

    public static int layoutResU0 = 2131493160;

    public static int layoutResV = 2131492956;

    public static int layoutResV0 = 2131493161;

    public static int layoutResW = 2131492957;

    public static int layoutResW0 = 2131493162;

    public static int layoutResX = 2131492958;

    public static int layoutResX0 = 2131493163;

    public static int layoutResY = 2131492959;

    public static int layoutResY0 = 2131493164;

    public static int layoutResZ = 2131492960;

    public static int layoutResZ0 = 2131493165;

    public static int layoutResLowerA = 2131492906;

    public static int layoutResLowerA0 = 2131492961;

    public static int layoutResLowerA1 = 2131493167;

    public static int layoutResLowerB = 2131492907;

    public static int layoutResLowerB0 = 2131492962;

    public static int layoutResLowerB1 = 2131493168;

    public static int layoutResLowerC = 2131492908;

    public static int layoutResLowerC0 = 2131492963;

    public static int layoutResLowerC1 = 2131493169;

    public static int layoutResLowerD = 2131492909;

    public static int layoutResLowerD0 = 2131492965;

    public static int layoutResLowerD1 = 2131493170;

    public static int layoutResLowerE = 2131492910;

    public static int layoutResLowerE0 = 2131492966;

    public static int layoutResLowerE1 = 2131493372;

    public static int layoutResLowerF = 2131492911;

    public static int layoutResLowerF0 = 2131492967;

    public static int layoutResLowerF1 = 2131493374;

    public static int layoutResLowerG = 2131492912;

    public static int layoutResLowerG0 = 2131492968;

    public static int layoutResLowerG1 = 2131493378;

    public static int layoutResLowerH = 2131492913;

    public static int layoutResLowerH0 = 2131492969;

    public static int layoutResLowerH1 = 2131493379;

    public static int layoutResLowerI = 2131492914;

    public static int layoutResLowerI0 = 2131492970;

    public static int layoutResLowerI1 = 2131493549;

    public static int layoutResLowerJ = 2131492916;

    public static int layoutResLowerJ0 = 2131492971;

    public static int layoutResLowerJ1 = 2131493558;

    public static int layoutResLowerK = 2131492917;

    public static int layoutResLowerK0 = 2131492972;

    public static int layoutResLowerK1 = 2131493559;

    public static int layoutResLowerL = 2131492918;

    public static int layoutResLowerL0 = 2131492973;

    public static int layoutResLowerL1 = 2131493560;

    public static int layoutResLowerM = 2131492919;

    public static int layoutResLowerM0 = 2131492974;

    public static int layoutResLowerM1 = 2131493561;

    public static int layoutResLowerN = 2131492920;

    public static int layoutResLowerN0 = 2131492975;

    public static int layoutResLowerN1 = 2131493562;

    public static int layoutResLowerO = 2131492921;

    public static int layoutResLowerO0 = 2131492976;

    public static int layoutResLowerO1 = 2131493563;

    public static int layoutResLowerP = 2131492922;

    public static int layoutResLowerP0 = 2131492977;

    public static int layoutResLowerP1 = 2131493564;

    public static int layoutResLowerQ = 2131492924;

    public static int layoutResLowerQ0 = 2131492978;

    public static int layoutResLowerQ1 = 2131493565;

    public static int layoutResLowerR = 2131492925;

    public static int layoutResLowerR0 = 2131492979;

    public static int layoutResLowerR1 = 2131493567;

    public static int layoutResLowerS = 2131492927;

    public static int layoutResLowerS0 = 2131492980;

    public static int layoutResLowerS1 = 2131493568;

    public static int layoutResLowerT = 2131492928;

    public static int layoutResLowerT0 = 2131492984;

    public static int layoutResLowerT1 = 2131493569;

    public static int layoutResLowerU = 2131492929;

    public static int layoutResLowerU0 = 2131493005;

    public static int layoutResLowerU1 = 2131493570;

    public static int layoutResLowerV = 2131492930;

    public static int layoutResLowerV0 = 2131493006;

    public static int layoutResLowerV1 = 2131493571;

    public static int layoutResLowerW = 2131492931;

    public static int layoutResLowerW0 = 2131493007;

    public static int layoutResLowerW1 = 2131493572;

    public static int layoutResLowerX = 2131492932;

    public static int layoutResLowerX0 = 2131493008;

    public static int layoutResLowerX1 = 2131493573;

    public static int layoutResLowerY = 2131492933;

    public static int layoutResLowerY0 = 2131493009;

    public static int layoutResLowerY1 = 2131493574;

    public static int layoutResLowerZ = 2131492934;

    public static int layoutResLowerZ0 = 2131493011;

    public static int layoutResLowerZ1 = 2131493576;
  }

  public static final class mipmap {
    public static int mipmapResLowerA = 2131689474;

    public static int mipmapResLowerB = 2131689508;
  }

  public static final class raw {
    public static int rawResLowerA = 2131820545;

    public static int rawResLowerB = 2131820546;

    public static int rawResLowerC = 2131820547;

    public static int rawResLowerD = 2131820548;

    public static int rawResLowerE = 2131820549;

    public static int rawResLowerF = 2131820550;

    public static int rawResLowerG = 2131820551;

    public static int rawResLowerH = 2131820552;
  }

  public static final class string {
    public static int stringResA = 2131886729;

    public static int stringResB = 2131886731;

    public static int stringResC = 2131886734;

    public static int stringResD = 2131886735;

    public static int stringResE = 2131886736;

    public static int stringResF = 2131886737;

    public static int stringResG = 2131886739;

    public static int stringResH = 2131886740;

    public static int stringResI = 2131886797;

    public static int stringResJ = 2131886798;

    public static int stringResK = 2131886799;

    public static int stringResLowerA = 2131886146;

    public static int stringResLowerB = 2131886204;

    public static int stringResLowerC = 2131886205;

    public static int stringResLowerD = 2131886208;

    public static int stringResLowerE = 2131886210;

    public static int stringResLowerF = 2131886211;

    public static int stringResLowerG = 2131886213;

    public static int stringResLowerH = 2131886214;

    public static int stringResLowerI = 2131886216;

    public static int stringResLowerJ = 2131886217;

    public static int stringResLowerK = 2131886218;

    public static int stringResLowerL = 2131886219;

    public static int stringResLowerM = 2131886534;

    public static int stringResLowerN = 2131886536;

    public static int stringResLowerO = 2131886538;

    public static int stringResLowerP = 2131886693;

    public static int stringResLowerQ = 2131886694;

    public static int stringResLowerR = 2131886695;

    public static int stringResLowerS = 2131886696;

    public static int stringResLowerT = 2131886697;

    public static int stringResLowerU = 2131886698;

    public static int stringResLowerV = 2131886699;

    public static int stringResLowerW = 2131886700;

    public static int stringResLowerX = 2131886701;

    public static int stringResLowerY = 2131886702;

    public static int stringResLowerZ = 2131886703;
  }

  public static final class style {
    public static int styleResLowerA = 2131951616;

    public static int styleResLowerB = 2131951617;

    public static int styleResLowerC = 2131951910;

    public static int styleResLowerD = 2131951964;
  }

  public static final class xml {
  }

  public static final class styleable {
    public static int[] styleableAttrsA = {2130969205, 2130969206};

    public static int[] styleableAttrsB = {2130969888, 2130970225};

    public static int styleableIndexC;

    public static int styleableIndexD = 1;

    public static int[] styleableAttrsE = {2130969327};

    public static int styleableIndexF;
  }
}
