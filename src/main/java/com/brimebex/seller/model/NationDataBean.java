package com.brimebex.seller.model;

import java.io.Serializable;

/**
 * Serializable, and so are both nested classes, so Java serialization can write the whole tree of
 * LAWNATIONALITYBean and its NationBean slots.
 */
public class NationDataBean implements Serializable {

    /**
     * Null until set; the getter then returns null, so callers must check before reading any slot.
     */
    private LAWNATIONALITYBean LAW_NATIONALITY;

    /**
     * Returns the stored object itself, so changes made through it show up in this bean.
     */
    public LAWNATIONALITYBean getLAW_NATIONALITY() {
        return LAW_NATIONALITY;
    }

    /**
     * Replaces the whole LAWNATIONALITYBean at once; passing null drops every slot.
     */
    public void setLAW_NATIONALITY(LAWNATIONALITYBean LAW_NATIONALITY) {
        this.LAW_NATIONALITY = LAW_NATIONALITY;
    }

    /**
     * Static nested, so it can be created without a NationDataBean. It holds one NationBean per
     * named field, 57 in all, each with a plain getter and setter that do no checks; a slot never
     * set reads back as null.
     */
    public static class LAWNATIONALITYBean implements Serializable {

        /**
         * Slots are independent: one NationBean may sit in several of them, and nothing here keeps
         * names or values distinct across slots.
         */
        private NationBean HAN_NATIONALITY;
        private NationBean MONGOLIAN;
        private NationBean HUI;
        private NationBean TIBETAN;
        private NationBean UIGHUR;
        private NationBean HMONG;
        private NationBean YI_PEOPLE;
        private NationBean ZHUANG;
        private NationBean BUYI;
        private NationBean KOREAN;
        private NationBean MANCHU;
        private NationBean DONG;
        private NationBean YAO_NATIONALITY;
        private NationBean BAI;
        private NationBean TUJIA;
        private NationBean HANI;
        private NationBean KAZAKH;
        private NationBean DAI;
        /**
         * Similarly spelled fields such as LI and LI_SU, or DONG and DONGXIANG, are unrelated
         * slots; setting one never affects the other.
         */
        private NationBean LI;
        private NationBean LI_SU;
        private NationBean WA;
        private NationBean SHE;
        private NationBean GAOSHAN;
        private NationBean LAHU;
        private NationBean AQUARIUM;
        private NationBean DONGXIANG;
        private NationBean NAXI;
        private NationBean JINGPO;
        private NationBean KIRGIZ;
        private NationBean TU;
        private NationBean DAUR;
        private NationBean MULAO;
        private NationBean QIANG;
        private NationBean BLANG;
        private NationBean SALAR;
        private NationBean MAONAN;
        private NationBean GELAO;
        private NationBean XIBE;
        private NationBean ACHANG;
        private NationBean PUMI;
        private NationBean TAJIK;
        private NationBean NU;
        private NationBean UZBEK;
        private NationBean RUSSIAN;
        private NationBean EWENKI;
        private NationBean BENGLONG;
        private NationBean BAOAN;
        private NationBean YUGU;
        private NationBean JING;
        private NationBean TATAR;
        private NationBean DULONG;
        private NationBean OLUNCHUN;
        private NationBean HEZHE;
        private NationBean MOINBA;
        private NationBean LUOBA;
        private NationBean KENO;
        /**
         * OTHER is an ordinary slot like the rest; nothing in this class routes unlisted entries
         * to it.
         */
        private NationBean OTHER;

        /**
         * Like every getter here, returns the stored NationBean rather than a copy, so edits to it
         * are seen through this bean.
         */
        public NationBean getHAN_NATIONALITY() {
            return HAN_NATIONALITY;
        }

        /**
         * Like every setter here, accepts null, which empties the slot.
         */
        public void setHAN_NATIONALITY(NationBean HAN_NATIONALITY) {
            this.HAN_NATIONALITY = HAN_NATIONALITY;
        }

        public NationBean getMONGOLIAN() {
            return MONGOLIAN;
        }

        public void setMONGOLIAN(NationBean MONGOLIAN) {
            this.MONGOLIAN = MONGOLIAN;
        }

        public NationBean getHUI() {
            return HUI;
        }

        public void setHUI(NationBean HUI) {
            this.HUI = HUI;
        }

        public NationBean getTIBETAN() {
            return TIBETAN;
        }

        public void setTIBETAN(NationBean TIBETAN) {
            this.TIBETAN = TIBETAN;
        }

        public NationBean getUIGHUR() {
            return UIGHUR;
        }

        public void setUIGHUR(NationBean UIGHUR) {
            this.UIGHUR = UIGHUR;
        }

        public NationBean getHMONG() {
            return HMONG;
        }

        public void setHMONG(NationBean HMONG) {
            this.HMONG = HMONG;
        }

        public NationBean getYI_PEOPLE() {
            return YI_PEOPLE;
        }

        public void setYI_PEOPLE(NationBean YI_PEOPLE) {
            this.YI_PEOPLE = YI_PEOPLE;
        }

        public NationBean getZHUANG() {
            return ZHUANG;
        }

        public void setZHUANG(NationBean ZHUANG) {
            this.ZHUANG = ZHUANG;
        }

        public NationBean getBUYI() {
            return BUYI;
        }

        public void setBUYI(NationBean BUYI) {
            this.BUYI = BUYI;
        }

        public NationBean getKOREAN() {
            return KOREAN;
        }

        public void setKOREAN(NationBean KOREAN) {
            this.KOREAN = KOREAN;
        }

        public NationBean getMANCHU() {
            return MANCHU;
        }

        public void setMANCHU(NationBean MANCHU) {
            this.MANCHU = MANCHU;
        }

        public NationBean getDONG() {
            return DONG;
        }

        public void setDONG(NationBean DONG) {
            this.DONG = DONG;
        }

        public NationBean getYAO_NATIONALITY() {
            return YAO_NATIONALITY;
        }

        public void setYAO_NATIONALITY(NationBean YAO_NATIONALITY) {
            this.YAO_NATIONALITY = YAO_NATIONALITY;
        }

        public NationBean getBAI() {
            return BAI;
        }

        public void setBAI(NationBean BAI) {
            this.BAI = BAI;
        }

        public NationBean getTUJIA() {
            return TUJIA;
        }

        public void setTUJIA(NationBean TUJIA) {
            this.TUJIA = TUJIA;
        }

        public NationBean getHANI() {
            return HANI;
        }

        public void setHANI(NationBean HANI) {
            this.HANI = HANI;
        }

        public NationBean getKAZAKH() {
            return KAZAKH;
        }

        public void setKAZAKH(NationBean KAZAKH) {
            this.KAZAKH = KAZAKH;
        }

        public NationBean getDAI() {
            return DAI;
        }

        public void setDAI(NationBean DAI) {
            this.DAI = DAI;
        }

        public NationBean getLI() {
            return LI;
        }

        public void setLI(NationBean LI) {
            this.LI = LI;
        }

        public NationBean getLI_SU() {
            return LI_SU;
        }

        public void setLI_SU(NationBean LI_SU) {
            this.LI_SU = LI_SU;
        }

        public NationBean getWA() {
            return WA;
        }

        public void setWA(NationBean WA) {
            this.WA = WA;
        }

        public NationBean getSHE() {
            return SHE;
        }

        public void setSHE(NationBean SHE) {
            this.SHE = SHE;
        }

        public NationBean getGAOSHAN() {
            return GAOSHAN;
        }

        public void setGAOSHAN(NationBean GAOSHAN) {
            this.GAOSHAN = GAOSHAN;
        }

        public NationBean getLAHU() {
            return LAHU;
        }

        public void setLAHU(NationBean LAHU) {
            this.LAHU = LAHU;
        }

        public NationBean getAQUARIUM() {
            return AQUARIUM;
        }

        public void setAQUARIUM(NationBean AQUARIUM) {
            this.AQUARIUM = AQUARIUM;
        }

        public NationBean getDONGXIANG() {
            return DONGXIANG;
        }

        public void setDONGXIANG(NationBean DONGXIANG) {
            this.DONGXIANG = DONGXIANG;
        }

        public NationBean getNAXI() {
            return NAXI;
        }

        public void setNAXI(NationBean NAXI) {
            this.NAXI = NAXI;
        }

        public NationBean getJINGPO() {
            return JINGPO;
        }

        public void setJINGPO(NationBean JINGPO) {
            this.JINGPO = JINGPO;
        }

        public NationBean getKIRGIZ() {
            return KIRGIZ;
        }

        public void setKIRGIZ(NationBean KIRGIZ) {
            this.KIRGIZ = KIRGIZ;
        }

        public NationBean getTU() {
            return TU;
        }

        public void setTU(NationBean TU) {
            this.TU = TU;
        }

        public NationBean getDAUR() {
            return DAUR;
        }

        public void setDAUR(NationBean DAUR) {
            this.DAUR = DAUR;
        }

        public NationBean getMULAO() {
            return MULAO;
        }

        public void setMULAO(NationBean MULAO) {
            this.MULAO = MULAO;
        }

        public NationBean getQIANG() {
            return QIANG;
        }

        public void setQIANG(NationBean QIANG) {
            this.QIANG = QIANG;
        }

        public NationBean getBLANG() {
            return BLANG;
        }

        public void setBLANG(NationBean BLANG) {
            this.BLANG = BLANG;
        }

        public NationBean getSALAR() {
            return SALAR;
        }

        public void setSALAR(NationBean SALAR) {
            this.SALAR = SALAR;
        }

        public NationBean getMAONAN() {
            return MAONAN;
        }

        public void setMAONAN(NationBean MAONAN) {
            this.MAONAN = MAONAN;
        }

        public NationBean getGELAO() {
            return GELAO;
        }

        public void setGELAO(NationBean GELAO) {
            this.GELAO = GELAO;
        }

        public NationBean getXIBE() {
            return XIBE;
        }

        public void setXIBE(NationBean XIBE) {
            this.XIBE = XIBE;
        }

        public NationBean getACHANG() {
            return ACHANG;
        }

        public void setACHANG(NationBean ACHANG) {
            this.ACHANG = ACHANG;
        }

        public NationBean getPUMI() {
            return PUMI;
        }

        public void setPUMI(NationBean PUMI) {
            this.PUMI = PUMI;
        }

        public NationBean getTAJIK() {
            return TAJIK;
        }

        public void setTAJIK(NationBean TAJIK) {
            this.TAJIK = TAJIK;
        }

        public NationBean getNU() {
            return NU;
        }

        public void setNU(NationBean NU) {
            this.NU = NU;
        }

        public NationBean getUZBEK() {
            return UZBEK;
        }

        public void setUZBEK(NationBean UZBEK) {
            this.UZBEK = UZBEK;
        }

        public NationBean getRUSSIAN() {
            return RUSSIAN;
        }

        public void setRUSSIAN(NationBean RUSSIAN) {
            this.RUSSIAN = RUSSIAN;
        }

        public NationBean getEWENKI() {
            return EWENKI;
        }

        public void setEWENKI(NationBean EWENKI) {
            this.EWENKI = EWENKI;
        }

        public NationBean getBENGLONG() {
            return BENGLONG;
        }

        public void setBENGLONG(NationBean BENGLONG) {
            this.BENGLONG = BENGLONG;
        }

        public NationBean getBAOAN() {
            return BAOAN;
        }

        public void setBAOAN(NationBean BAOAN) {
            this.BAOAN = BAOAN;
        }

        public NationBean getYUGU() {
            return YUGU;
        }

        public void setYUGU(NationBean YUGU) {
            this.YUGU = YUGU;
        }

        public NationBean getJING() {
            return JING;
        }

        public void setJING(NationBean JING) {
            this.JING = JING;
        }

        public NationBean getTATAR() {
            return TATAR;
        }

        public void setTATAR(NationBean TATAR) {
            this.TATAR = TATAR;
        }

        public NationBean getDULONG() {
            return DULONG;
        }

        public void setDULONG(NationBean DULONG) {
            this.DULONG = DULONG;
        }

        public NationBean getOLUNCHUN() {
            return OLUNCHUN;
        }

        public void setOLUNCHUN(NationBean OLUNCHUN) {
            this.OLUNCHUN = OLUNCHUN;
        }

        public NationBean getHEZHE() {
            return HEZHE;
        }

        public void setHEZHE(NationBean HEZHE) {
            this.HEZHE = HEZHE;
        }

        public NationBean getMOINBA() {
            return MOINBA;
        }

        public void setMOINBA(NationBean MOINBA) {
            this.MOINBA = MOINBA;
        }

        public NationBean getLUOBA() {
            return LUOBA;
        }

        public void setLUOBA(NationBean LUOBA) {
            this.LUOBA = LUOBA;
        }

        public NationBean getKENO() {
            return KENO;
        }

        public void setKENO(NationBean KENO) {
            this.KENO = KENO;
        }

        public NationBean getOTHER() {
            return OTHER;
        }

        public void setOTHER(NationBean OTHER) {
            this.OTHER = OTHER;
        }

        /**
         * Non-static inner class: each NationBean holds a hidden reference to the
         * LAWNATIONALITYBean it was created from and can only be built through one, as outer.new
         * NationBean(). Java serialization writes that enclosing object too, so serializing a
         * single NationBean also writes all 57 slots of its outer bean.
         */
        public class NationBean implements Serializable{

            /**
             * name and value are free strings with no format or length check; either may be null,
             * and two slots may hold the same value.
             */
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            /**
             * Strings are stored exactly as given, without trimming, so surrounding spaces are
             * kept.
             */
            public void setName(String name) {
                this.name = name;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }
}
