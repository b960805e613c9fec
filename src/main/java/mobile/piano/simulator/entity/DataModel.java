/*
 * Card-like record of an image, title, description, content, type and a nullable clock number,
 * stored through LitePal and passed between Android components as a Parcelable. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, with a presence byte before
 * each nullable number.
 */
package mobile.piano.simulator.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Parcelable {

    private Long id;

    /**
     * 图片链接
     */
    private String image;

    /**
     * 封面描述
     */
    private String miaoshu;
    /**
     * 封面名称
     */
    private String title;
    /*
     * 内容
     **/
    private String content;
    /*
     * 当前类型
     **/
    private String type;

    /**
     * Nullable Integer, so an absent value stays distinct from 0 when sent across a parcel.
     */
    private Integer clock;

    public DataModel() {
    }

    public DataModel(String image, String miaoshu, String title, String content, Integer clock) {
        this.image = image;
        this.miaoshu = miaoshu;
        this.title = title;
        this.content = content;
        this.clock = clock;
    }

    /**
     * Leaves miaoshu, content, type, clock and id null.
     */
    public DataModel(String image, String title) {
        this.image = image;
        this.title = title;
    }


    public Integer getClock() {
        return clock;
    }

    public void setClock(Integer clock) {
        this.clock = clock;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public void setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
    }


    public String getType() {
        return type;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 手动设置类型
     *
     * @param type 传入类型
     * @return 当前Dataclass
     */
    public DataModel setType(String type) {
        // Unlike the other setters this one returns the instance; neither constructor sets type,
        // so apart from parceling this is the only way to fill it.
        this.type = type;
        return this;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    protected DataModel(Parcel in) {
        // Byte 0 means id was null when written, so no long follows; reading a long anyway would
        // shift every later field.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readLong();
        }
        image = in.readString();
        miaoshu = in.readString();
        title = in.readString();
        content = in.readString();
        type = in.readString();
        if (in.readByte() == 0) {
            clock = null;
        } else {
            clock = in.readInt();
        }
    }

    /**
     * Android looks up this static CREATOR field to rebuild DataModel objects and arrays from a
     * Parcel.
     */
    public static final Creator<DataModel> CREATOR = new Creator<DataModel>() {
        @Override
        public DataModel createFromParcel(Parcel in) {
            return new DataModel(in);
        }

        @Override
        public DataModel[] newArray(int size) {
            return new DataModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // For example, id 5 writes byte 1 followed by the long 5, while a null id writes only byte
        // 0.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeString(image);
        dest.writeString(miaoshu);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(type);
        if (clock == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(clock);
        }
    }
}
