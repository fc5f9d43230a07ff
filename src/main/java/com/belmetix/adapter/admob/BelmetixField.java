/*
 * Lists the user fields that can be sent with a request, each paired with the wire name used as
 * its key in the registration data map.
 */
package com.belmetix.adapter.admob;

/**
 * Fields, which can be transfered during Mediation request
 */
public enum BelmetixField {

  firstname("first_name"), lastname("last_name"), phone("phone"), city("city"), state(
      "state"), country("country"), postalcode("postal_code"), email("email"), gender(
      "gender"), dateofbirth("dob"), childdob("child_dob");

  private String fieldName;

  BelmetixField(String fieldName) {
    this.fieldName = fieldName;
  }

  public String getFieldName() {
    return fieldName;
  }

}
