/*
 * Carries one page of notices with a total count and a page size, and moves between Android
 * components as a Parcelable. The outer bean writes the list length, then each NoticeInfo through
 * its own writeToParcel, then count and pageSize. Its creator reads in that same order and hands
 * each entry to NoticeInfo.createFromParcel. NoticeInfo holds one notice and formats its stored
 * timestamp through TimeFormatter each time it is asked. In both classes equals and hashCode cover
 * every constructor field.
 */
package gold.everest.android.market.bean

import android.os.Parcel
import android.os.Parcelable
import gold.everest.android.util.TimeFormatter

class NoticeBean(
    val noticeInfoList: List<NoticeInfo>,
    val count: Int,
    private val pageSize: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is NoticeBean) {
            if (noticeInfoList != other.noticeInfoList) return false
            if (count != other.count) return false
            if (pageSize != other.pageSize) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = noticeInfoList.hashCode()
        result = 31 * result + count
        result = 31 * result + pageSize
        return result
    }

    override fun toString(): String {
        return "NoticeBean(noticeInfoList=$noticeInfoList, count=$count, pageSize=$pageSize)"
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // The length goes first so the reader knows how many NoticeInfo records come before count
        // and pageSize; for example, two notices give the int 2, two records, then two ints.
        parcel.writeInt(noticeInfoList.size)
        noticeInfoList.forEach {
            // Passes 0 as flags, which NoticeInfo.writeToParcel does not read.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(count)
        parcel.writeInt(pageSize)
    }

    companion object CREATOR : Parcelable.Creator<NoticeBean> {
        override fun createFromParcel(parcel: Parcel): NoticeBean {
            return parcel.run {
                // Kotlin evaluates arguments left to right, so the list is read before count and
                // pageSize, which matches the write order.
                NoticeBean(
                    this.run {
                        val sizeNI = readInt()
                        // The list is pre-sized to the length just read; a length of 0 gives an
                        // empty list and leaves the parcel positioned at count.
                        ArrayList<NoticeInfo>(sizeNI).apply {
                            for (index in 0 until sizeNI) {
                                // Each entry consumes exactly the fields one NoticeInfo wrote, so
                                // the next read starts at the following record.
                                this.add(NoticeInfo.createFromParcel(parcel))
                            }
                        }
                    },
                    this.readInt(),
                    this.readInt()
                )
            }
        }

        override fun newArray(size: Int): Array<NoticeBean?> {
            return arrayOfNulls(size)
        }
    }

    class NoticeInfo(
        val id: Int = 0,
        val title: String = "",
        private val lang: String = "",
        val content: String = "",
        val imgUrl: String = "",
        val isPop: Int = 0,
        private val timeLong: Long = 0
    ) : Parcelable {

        private var timeFormated: String = ""

        /**
         * Formats timeLong anew on every call, so a notice built with defaults formats 0.
         */
        fun getTimeText() = TimeFormatter.formatTime(timeLong)

        override fun describeContents(): Int {
            return 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is NoticeInfo) {
                if (id != other.id) return false
                if (title != other.title) return false
                if (lang != other.lang) return false
                if (content != other.content) return false
                if (imgUrl != other.imgUrl) return false
                if (isPop != other.isPop) return false
                if (timeLong != other.timeLong) return false
                return true
            }
            return false
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + title.hashCode()
            result = 31 * result + lang.hashCode()
            result = 31 * result + content.hashCode()
            result = 31 * result + imgUrl.hashCode()
            result = 31 * result + isPop
            // Long.hashCode folds the 64-bit timestamp into an Int before it is mixed in.
            result = 31 * result + timeLong.hashCode()
            return result
        }

        override fun toString(): String {
            return "NoticeInfo(id=$id, title=$title, lang=$lang, content=$content, imgUrl=$imgUrl, isPop=$isPop, timeLong=$timeLong)"
        }

        override fun writeToParcel(parcel: Parcel, i: Int) {
            parcel.writeInt(id)
            parcel.writeString(title)
            parcel.writeString(lang)
            parcel.writeString(content)
            parcel.writeString(imgUrl)
            parcel.writeInt(isPop)
            parcel.writeLong(timeLong)
        }

        companion object CREATOR : Parcelable.Creator<NoticeInfo> {
            override fun createFromParcel(parcel: Parcel): NoticeInfo {
                // The argument order mirrors writeToParcel: an int, four strings, an int and a
                // long. Changing one side alone misaligns every later read, and any null string
                // throws at !!.
                return NoticeInfo(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<NoticeInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
