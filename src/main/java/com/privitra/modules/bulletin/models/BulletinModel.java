/*
 * Carries one bulletin record as 44 nullable string fields that callers fill through setters and
 * read through getters, and lets Android pass it between components as a Parcelable. writeToParcel
 * writes the fields one after another. The protected Parcel constructor, reached through CREATOR,
 * reads them back in exactly the same order, because a Parcel holds values by position and not by
 * name. toString lists the same fields in that parcel order. The class does no parsing, checking
 * or defaulting: every value is stored and returned as given, null included.
 */
package com.privitra.modules.bulletin.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Instances are mutable and unsynchronised. createFromParcel always builds a new object, so
 * setters called on a parceled copy do not reach the instance that was written.
 */
public class BulletinModel implements Parcelable {

    /**
     * Fields are declared in alphabetical order, which differs from the parcel order. Only the
     * order used in writeToParcel and BulletinModel(Parcel) matters for reading a parcel back, not
     * this listing.
     */
    private String btn1;
    private String btn10;
    private String btn2;
    private String btn3;
    private String btn4;
    private String btn5;
    private String btn6;
    private String btn7;
    private String btn8;
    private String btn9;
    private String bulletin_version;
    private String button_link1;
    private String button_link2;
    private String button_name1;
    private String button_name2;
    private String content;
    private String end_time;
    /**
     * The f0 to f20 block is 21 fields. In the parcel they take positions 21 through 41, after
     * button_link2 and before show_type.
     */
    private String f0;
    private String f1;
    private String f10;
    private String f11;
    private String f12;
    private String f13;
    private String f14;
    private String f15;
    private String f16;
    private String f17;
    private String f18;
    private String f19;
    private String f2;
    private String f20;
    private String f3;
    private String f4;
    private String f5;
    private String f6;
    private String f7;
    private String f8;
    private String f9;
    private String flag;
    private String server_mode;
    private String show_type;
    private String start_time;
    private String status;
    private String title;

    /**
     * Leaves every field null. Values appear only through the setters or through the Parcel
     * constructor.
     */
    public BulletinModel() {
    }

    /**
     * Getters return the stored reference directly with no fallback. Any field that was never set,
     * or that was null when parceled, comes back as null, so callers must check before use.
     */
    public String getBtn1() {
        return this.btn1;
    }

    public String getBtn10() {
        return this.btn10;
    }

    public String getBtn2() {
        return this.btn2;
    }

    public String getBtn3() {
        return this.btn3;
    }

    public String getBtn4() {
        return this.btn4;
    }

    public String getBtn5() {
        return this.btn5;
    }

    public String getBtn6() {
        return this.btn6;
    }

    public String getBtn7() {
        return this.btn7;
    }

    public String getBtn8() {
        return this.btn8;
    }

    public String getBtn9() {
        return this.btn9;
    }

    public String getBulletin_version() {
        return this.bulletin_version;
    }

    public String getButton_link1() {
        return this.button_link1;
    }

    public String getButton_link2() {
        return this.button_link2;
    }

    public String getButton_name1() {
        return this.button_name1;
    }

    public String getButton_name2() {
        return this.button_name2;
    }

    public String getContent() {
        return this.content;
    }

    public String getEnd_time() {
        return this.end_time;
    }

    public String getF0() {
        return this.f0;
    }

    public String getF1() {
        return this.f1;
    }

    public String getF10() {
        return this.f10;
    }

    public String getF11() {
        return this.f11;
    }

    public String getF12() {
        return this.f12;
    }

    public String getF13() {
        return this.f13;
    }

    public String getF14() {
        return this.f14;
    }

    public String getF15() {
        return this.f15;
    }

    public String getF16() {
        return this.f16;
    }

    public String getF17() {
        return this.f17;
    }

    public String getF18() {
        return this.f18;
    }

    public String getF19() {
        return this.f19;
    }

    public String getF2() {
        return this.f2;
    }

    public String getF20() {
        return this.f20;
    }

    public String getF3() {
        return this.f3;
    }

    public String getF4() {
        return this.f4;
    }

    public String getF5() {
        return this.f5;
    }

    public String getF6() {
        return this.f6;
    }

    public String getF7() {
        return this.f7;
    }

    public String getF8() {
        return this.f8;
    }

    public String getF9() {
        return this.f9;
    }

    public String getFlag() {
        return this.flag;
    }

    public String getServer_mode() {
        return this.server_mode;
    }

    public String getShow_type() {
        return this.show_type;
    }

    public String getStart_time() {
        return this.start_time;
    }

    public String getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Setters accept any string, null and empty included, and overwrite the previous value without
     * validation. Each one assigns only its own field, so setting one never changes another.
     */
    public void setBtn1(String btn1) {
        this.btn1 = btn1;
    }

    public void setBtn10(String btn10) {
        this.btn10 = btn10;
    }

    public void setBtn2(String btn2) {
        this.btn2 = btn2;
    }

    public void setBtn3(String btn3) {
        this.btn3 = btn3;
    }

    public void setBtn4(String btn4) {
        this.btn4 = btn4;
    }

    public void setBtn5(String btn5) {
        this.btn5 = btn5;
    }

    public void setBtn6(String btn6) {
        this.btn6 = btn6;
    }

    public void setBtn7(String btn7) {
        this.btn7 = btn7;
    }

    public void setBtn8(String btn8) {
        this.btn8 = btn8;
    }

    public void setBtn9(String btn9) {
        this.btn9 = btn9;
    }

    public void setBulletin_version(String bulletin_version) {
        this.bulletin_version = bulletin_version;
    }

    public void setButton_link1(String button_link1) {
        this.button_link1 = button_link1;
    }

    public void setButton_link2(String button_link2) {
        this.button_link2 = button_link2;
    }

    public void setButton_name1(String button_name1) {
        this.button_name1 = button_name1;
    }

    public void setButton_name2(String button_name2) {
        this.button_name2 = button_name2;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setF0(String f0) {
        this.f0 = f0;
    }

    public void setF1(String f1) {
        this.f1 = f1;
    }

    public void setF10(String f10) {
        this.f10 = f10;
    }

    public void setF11(String f11) {
        this.f11 = f11;
    }

    public void setF12(String f12) {
        this.f12 = f12;
    }

    public void setF13(String f13) {
        this.f13 = f13;
    }

    public void setF14(String f14) {
        this.f14 = f14;
    }

    public void setF15(String f15) {
        this.f15 = f15;
    }

    public void setF16(String f16) {
        this.f16 = f16;
    }

    public void setF17(String f17) {
        this.f17 = f17;
    }

    public void setF18(String f18) {
        this.f18 = f18;
    }

    public void setF19(String f19) {
        this.f19 = f19;
    }

    public void setF2(String f2) {
        this.f2 = f2;
    }

    public void setF20(String f20) {
        this.f20 = f20;
    }

    public void setF3(String f3) {
        this.f3 = f3;
    }

    public void setF4(String f4) {
        this.f4 = f4;
    }

    public void setF5(String f5) {
        this.f5 = f5;
    }

    public void setF6(String f6) {
        this.f6 = f6;
    }

    public void setF7(String f7) {
        this.f7 = f7;
    }

    public void setF8(String f8) {
        this.f8 = f8;
    }

    public void setF9(String f9) {
        this.f9 = f9;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setServer_mode(String server_mode) {
        this.server_mode = server_mode;
    }

    public void setShow_type(String show_type) {
        this.show_type = show_type;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Concatenates every field in parcel order, each wrapped in single quotes. String
     * concatenation turns a null into the text null, so status 1 with btn1 unset begins
     * BulletinModel{status='1', btn1='null', and so on. Quotes inside a value are not escaped.
     */
    public String toString() {
        return "BulletinModel{status='" + this.status + '\'' + ", btn1='" + this.btn1 + '\'' + ", btn2='" + this.btn2 + '\'' + ", btn3='" + this.btn3 + '\'' + ", btn4='" + this.btn4 + '\'' + ", btn5='" + this.btn5 + '\'' + ", btn6='" + this.btn6 + '\'' + ", btn7='" + this.btn7 + '\'' + ", btn8='" + this.btn8 + '\'' + ", btn9='" + this.btn9 + '\'' + ", btn10='" + this.btn10 + '\'' + ", server_mode='" + this.server_mode + '\'' + ", flag='" + this.flag + '\'' + ", start_time='" + this.start_time + '\'' + ", end_time='" + this.end_time + '\'' + ", title='" + this.title + '\'' + ", content='" + this.content + '\'' + ", button_name1='" + this.button_name1 + '\'' + ", button_link1='" + this.button_link1 + '\'' + ", button_name2='" + this.button_name2 + '\'' + ", button_link2='" + this.button_link2 + '\'' + ", f0='" + this.f0 + '\'' + ", f1='" + this.f1 + '\'' + ", f2='" + this.f2 + '\'' + ", f3='" + this.f3 + '\'' + ", f4='" + this.f4 + '\'' + ", f5='" + this.f5 + '\'' + ", f6='" + this.f6 + '\'' + ", f7='" + this.f7 + '\'' + ", f8='" + this.f8 + '\'' + ", f9='" + this.f9 + '\'' + ", f10='" + this.f10 + '\'' + ", f11='" + this.f11 + '\'' + ", f12='" + this.f12 + '\'' + ", f13='" + this.f13 + '\'' + ", f14='" + this.f14 + '\'' + ", f15='" + this.f15 + '\'' + ", f16='" + this.f16 + '\'' + ", f17='" + this.f17 + '\'' + ", f18='" + this.f18 + '\'' + ", f19='" + this.f19 + '\'' + ", f20='" + this.f20 + '\'' + ", show_type='" + this.show_type + '\'' + ", bulletin_version='" + this.bulletin_version + '\'' + '}';
    }

    /**
     * Returns 0 to report that the parcel contents hold no file descriptors; only strings are
     * written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the 44 fields as strings in a fixed order: status at position 0, btn1 to btn10 at 1
     * to 10, server_mode 11, flag 12, start_time 13, end_time 14, title 15, content 16, the two
     * name and link pairs 17 to 20, f0 to f20 at 21 to 41, show_type 42 and bulletin_version 43.
     * Parcel.writeString accepts null, so unset fields come back as null. Any change here must be
     * mirrored at the same position in BulletinModel(Parcel).
     */
    public void writeToParcel(Parcel dest, int flags) {
        // status goes first even though it is declared near the end, because the reader takes the
        // first value as status.
        dest.writeString(this.status);
        dest.writeString(this.btn1);
        dest.writeString(this.btn2);
        dest.writeString(this.btn3);
        dest.writeString(this.btn4);
        dest.writeString(this.btn5);
        dest.writeString(this.btn6);
        dest.writeString(this.btn7);
        dest.writeString(this.btn8);
        dest.writeString(this.btn9);
        dest.writeString(this.btn10);
        dest.writeString(this.server_mode);
        dest.writeString(this.flag);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeString(this.title);
        dest.writeString(this.content);
        // Names and links are interleaved as name1, link1, name2, link2 rather than grouped by
        // kind, and the reader follows the same interleaving.
        dest.writeString(this.button_name1);
        dest.writeString(this.button_link1);
        dest.writeString(this.button_name2);
        dest.writeString(this.button_link2);
        // f0 through f20 are written in numeric order, not the string order of their declarations
        // (f0, f1, f10, and so on), so here f2 follows f1.
        dest.writeString(this.f0);
        dest.writeString(this.f1);
        dest.writeString(this.f2);
        dest.writeString(this.f3);
        dest.writeString(this.f4);
        dest.writeString(this.f5);
        dest.writeString(this.f6);
        dest.writeString(this.f7);
        dest.writeString(this.f8);
        dest.writeString(this.f9);
        dest.writeString(this.f10);
        dest.writeString(this.f11);
        dest.writeString(this.f12);
        dest.writeString(this.f13);
        dest.writeString(this.f14);
        dest.writeString(this.f15);
        dest.writeString(this.f16);
        dest.writeString(this.f17);
        dest.writeString(this.f18);
        dest.writeString(this.f19);
        dest.writeString(this.f20);
        // show_type and bulletin_version close the record. Appending new fields after them on both
        // sides keeps every earlier position unchanged.
        dest.writeString(this.show_type);
        dest.writeString(this.bulletin_version);
    }

    /**
     * Rebuilds an instance by reading strings in exactly the order writeToParcel wrote them, with
     * each readString taking the next value. If one extra write were added before title on the
     * writing side only, title would receive that value, content would receive the title, and
     * every later field would shift by one.
     */
    protected BulletinModel(Parcel in) {
        this.status = in.readString();
        this.btn1 = in.readString();
        this.btn2 = in.readString();
        this.btn3 = in.readString();
        this.btn4 = in.readString();
        this.btn5 = in.readString();
        this.btn6 = in.readString();
        this.btn7 = in.readString();
        this.btn8 = in.readString();
        this.btn9 = in.readString();
        this.btn10 = in.readString();
        this.server_mode = in.readString();
        this.flag = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.button_name1 = in.readString();
        this.button_link1 = in.readString();
        this.button_name2 = in.readString();
        this.button_link2 = in.readString();
        // Reads f0 to f20 in numeric order, matching the writer.
        this.f0 = in.readString();
        this.f1 = in.readString();
        this.f2 = in.readString();
        this.f3 = in.readString();
        this.f4 = in.readString();
        this.f5 = in.readString();
        this.f6 = in.readString();
        this.f7 = in.readString();
        this.f8 = in.readString();
        this.f9 = in.readString();
        this.f10 = in.readString();
        this.f11 = in.readString();
        this.f12 = in.readString();
        this.f13 = in.readString();
        this.f14 = in.readString();
        this.f15 = in.readString();
        this.f16 = in.readString();
        this.f17 = in.readString();
        this.f18 = in.readString();
        this.f19 = in.readString();
        this.f20 = in.readString();
        this.show_type = in.readString();
        this.bulletin_version = in.readString();
    }

    /**
     * Android looks up this public static CREATOR field by name to rebuild BulletinModel instances
     * from a Parcel, so it must keep this exact name and type.
     */
    public static final Parcelable.Creator<BulletinModel> CREATOR = new Parcelable.Creator<BulletinModel>() {
        // Delegates to the Parcel constructor, producing a new object separate from the one that
        // was written.
        public BulletinModel createFromParcel(Parcel source) {
            return new BulletinModel(source);
        }

        // Returns an array of the requested size with every slot null, as Parcelable.Creator needs
        // for unparceling typed arrays.
        public BulletinModel[] newArray(int size) {
            return new BulletinModel[size];
        }
    };
}
