// Stand-in for the real-name verification server (not rebuilt). It answers at once through
// PAuthResult: "4" for an empty name, "6" for an ID number that is not 18 characters or has no
// valid birth date, else "0-<birth date yyyyMMdd>-<1 when 18 or older, else 0>".
package com.lenovo.pay.service;

import com.lenovo.pay.api.PAuthResult;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;

public class RealAuthServer {
    public static void verify(String name, String idNumber, PAuthResult result) {
        if (name.isEmpty()) {
            result.onFinished(false, "4");
            return;
        }
        LocalDate birth = null;
        try {
            if (idNumber.length() == 18) birth = LocalDate.parse(idNumber.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
        }
        if (birth == null) {
            result.onFinished(false, "6");
            return;
        }
        boolean adult = !birth.plusYears(18).isAfter(LocalDate.now());
        result.onFinished(true, "0-" + idNumber.substring(6, 14) + "-" + (adult ? 1 : 0));
    }
}
