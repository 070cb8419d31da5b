create table employee_details (EMP_NO int, EMP_NAME varchar(100), GEN_SEX int, AGE int);
