package mobile.piano.simulator.util;

public class ChineseNumber {
    /**
     * Maps 1 to 9 to its numeral; any other value, including 0, gives "", so zero digits vanish
     * and toChinese adds "零" where it is needed.
     */
    private static String digitChar(int digit) {
        String data = "";
        switch (digit) {
            case 1:
                data = "一";
                break;
            case 2:
                data = "二";
                break;
            case 3:
                data = "三";
                break;
            case 4:
                data = "四";
                break;
            case 5:
                data = "五";
                break;
            case 6:
                data = "六";
                break;
            case 7:
                data = "七";
                break;
            case 8:
                data = "八";
                break;
            case 9:
                data = "九";
                break;
        }
        return data;
    }

    /**
     * Converts 0 to 99999 into Chinese numerals by digit length; 0, negative numbers and six or
     * more digits yield "". Example: 1005 gives "一千零五" and 15 gives "十五".
     */
    public static String toChinese(int number) {
        String mData = "";
        String strTem = number < 0 ? "" : String.valueOf(number);
        if (strTem.length() == 1) {
            mData = mData + digitChar(number);
        } else if (strTem.length() == 2) {
            // A leading 1 in the tens place is dropped, so 15 gives "十五", not "一十五"; the larger
            // places put it back, so 115 gives "一百一十五". A trailing 0 adds nothing, so 20 gives
            // "二十".
            mData = (strTem.substring(0, 1).equals("1") ? mData : mData + digitChar(number / 10)) + "十";
            mData += toChinese(number % 10);
        } else if (strTem.length() == 3) {
            mData = mData + digitChar(number / 100) + "百";
            int data = number % 100;
            // A remainder with fewer than two digits means the tens place was zero, e.g. 105 gives
            // "一百零五". A zero remainder adds nothing, so 100 gives "一百".
            if (data > 0 && String.valueOf(data).length() < 2) {
                mData += "零";
            }
            mData += (data / 10 == 1 ? "一" : "") + toChinese(data);
        } else if (strTem.length() == 4) {
            mData = mData + digitChar(number / 1000) + "千";
            int data = number % 1000;
            // Only one "零" is added however many zeros follow, e.g. 1005 gives "一千零五", not
            // "一千零零五".
            if (data > 0 && String.valueOf(data).length() < 3) {
                mData += "零";
            }
            mData += (data / 10 == 1 ? "一" : "") + toChinese(data);
        } else if (strTem.length() == 5) {
            // The ten-thousands unit is written "萬"; 10000 gives "一萬".
            mData = mData + digitChar(number / 10000) + "萬";
            int data = number % 10000;
            if (data > 0 && String.valueOf(data).length() < 4) {
                mData += "零";
            }
            mData += (data / 10 == 1 ? "一" : "") + toChinese(data);
        }
        return mData;
    }
}
